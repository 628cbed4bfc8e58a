// Stand-in for pieces of the ads client library: the signal collector a request handler uses.
package app.ads.client;

public class SignalCollector {
}
