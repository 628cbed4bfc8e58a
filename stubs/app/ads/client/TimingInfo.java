// Stand-in for pieces of the ads client library: the timing part of a request key.
package app.ads.client;

public class TimingInfo {
}
