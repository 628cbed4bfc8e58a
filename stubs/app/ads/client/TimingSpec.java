// Stand-in for pieces of the ads client library: the timing part a request key is built from.
package app.ads.client;

public class TimingSpec extends TimingInfo {
}
