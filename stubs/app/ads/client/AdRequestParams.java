// Stand-in for pieces of the ads client library: the ad request parameters type.
package app.ads.client;

public class AdRequestParams {
}
