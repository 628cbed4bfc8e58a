// Stand-in for pieces of the ads client library: a flag; it enters l4.FlagRegistry with its default value.
package app.ads.client;

public final class Flag {
    public Flag(Object defaultValue) {
        l4.FlagRegistry.instance.flags.put(this, defaultValue);
    }
}
