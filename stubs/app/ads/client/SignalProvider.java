// Stand-in for pieces of the ads client library: a signal source.
package app.ads.client;

public interface SignalProvider {
    int getType();

    ResultFuture fetch();
}
