// Stand-in for pieces of the ads client library: the adapter response flags (off by default).
package app.ads.client;

public final class Flags {
    public static final Flag USE_RESPONSE_ID = new Flag(false);
    public static final Flag INCLUDE_SOURCE_DETAILS = new Flag(false);
    public static final Flag TRACK_WINNING_ADAPTER = new Flag(false);
}
