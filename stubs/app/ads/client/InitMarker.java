// Stand-in for pieces of the ads client library: the marker argument of a builder constructor.
package app.ads.client;

public final class InitMarker {
}
