// Stand-in for pieces of the ads client library: a provider that creates request configurations.
package app.ads.client;

public interface ConfigFactory {
    RequestConfig create();
}
