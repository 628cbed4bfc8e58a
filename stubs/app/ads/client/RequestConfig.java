// Stand-in for pieces of the ads client library: a request configuration.
package app.ads.client;

public class RequestConfig {
}
