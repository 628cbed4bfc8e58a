// Stand-in for pieces of the ads client library: an entry's payload.
package app.ads.client;

public class EntryPayload {
}
