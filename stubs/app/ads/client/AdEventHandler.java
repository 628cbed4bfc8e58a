// Stand-in for pieces of the ads client library: the ad event handler type.
package app.ads.client;

public interface AdEventHandler {
}
