// Stand-in for pieces of the ads client library: an entry's header.
package app.ads.client;

public class EntryHeader {
}
