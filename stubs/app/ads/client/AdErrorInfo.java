// Stand-in for pieces of the ads client library: the ad error info type.
package app.ads.client;

public class AdErrorInfo {
}
