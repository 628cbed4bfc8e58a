// Stand-in for pieces of the ads client library: the message accessor type of a builder.
package app.ads.client;

public interface MessageAccessor {
}
