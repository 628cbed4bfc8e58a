/*
 * Registers one change watcher per SharedPreferences file name and keys it in a map, so repeat
 * calls for the same name do nothing. The special name __default__ selects the app's default
 * preferences instead of a named file.
 */
package app.ads.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PreferenceRegistry {

    public final Context context;

    public final com.google.android.gms.internal.ads.PreferenceConfig config;

    public final Map<String, PreferenceWatcher> listeners = new HashMap<>();
    public final List pending = new ArrayList<>();

    public PreferenceRegistry(Context context,
                              com.google.android.gms.internal.ads.PreferenceConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Synchronized so that two threads cannot both pass the containsKey check and register
     * duplicate watchers for one file.
     */
    public final synchronized void registerPreferences(String fileName) {
        if (listeners.containsKey(fileName)) {
            return;
        }

        final SharedPreferences preferences =
                "__default__".equals(fileName) ?
                        PreferenceManager.getDefaultSharedPreferences(context) :
                        context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        PreferenceWatcher entryListener = new PreferenceWatcher(this, fileName);
        // The map holds a strong reference to each watcher, which SharedPreferences does not keep
        // for its listeners.
        listeners.put(fileName, entryListener);

        preferences.registerOnSharedPreferenceChangeListener(entryListener);
    }
}
