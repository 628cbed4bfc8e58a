// Stand-in for pieces of the ads client library: the ad configuration type.
package app.ads.client;

public class AdConfiguration {
}
