// Stand-in for pieces of the ads client library: the ad state monitor type.
package app.ads.client;

public class AdStateMonitor {
}
