// Stand-in for pieces of the ads client library: the ad event dispatcher type.
package app.ads.client;

public class AdEventDispatcher {
}
