// Stand-in for pieces of the ads client library: the watcher of one preferences file; changes are not acted
// on in this build.
package app.ads.client;

import android.content.SharedPreferences;

public final class PreferenceWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public PreferenceWatcher(PreferenceRegistry registry, String fileName) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
