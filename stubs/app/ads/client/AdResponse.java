// Stand-in for pieces of the ads client library: the ad response type.
package app.ads.client;

public class AdResponse {
}
