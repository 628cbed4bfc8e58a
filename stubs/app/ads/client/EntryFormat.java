// Stand-in for pieces of the ads client library: an entry's format.
package app.ads.client;

public class EntryFormat {
}
