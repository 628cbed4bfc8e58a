/*
 * Immutable record pairing a name with enabled and visible flags and a Bundle; the Bundle is
 * stored as passed, so its contents stay mutable.
 */
package app.ads.client;

import android.os.Bundle;

public final class ConfigEntry {
    public final String name;
    public final boolean enabled;
    public final boolean visible;
    public final Bundle data;

    public ConfigEntry(String name, boolean enabled, boolean visible, Bundle data) {
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
        this.data = data;
    }
}
