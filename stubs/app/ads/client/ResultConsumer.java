// Stand-in for pieces of the ads client library: a consumer of a listener or result.
package app.ads.client;

public interface ResultConsumer {
    void accept(Object object);
}
