// Stand-in for pieces of the ads client library: the app-open signal flags (off by default).
package app.ads.client;

public final class FlagDefinitions {
    public static final Flag appOpenVersionThreshold = new Flag(Integer.MAX_VALUE);
    public static final Flag appSwitchedEnabled = new Flag(false);
}
