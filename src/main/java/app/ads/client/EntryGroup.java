/*
 * Immutable holder grouping an entry's header, format and payload, stored as passed with no null
 * checks.
 */
package app.ads.client;

public final class EntryGroup {
    public final EntryHeader header;
    public final EntryFormat format;
    public final EntryPayload payload;

    public EntryGroup(EntryHeader header, EntryFormat format, EntryPayload payload) {
        this.header = header;
        this.format = format;
        this.payload = payload;
    }
}
