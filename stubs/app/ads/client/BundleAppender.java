// Stand-in for pieces of the ads client library: a signal that appends itself to a Bundle.
package app.ads.client;

public interface BundleAppender {
    void appendTo(Object bundle);
}
