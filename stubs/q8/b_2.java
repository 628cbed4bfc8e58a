/*
 * Stores only the minimum fetch interval; Remote Config also stores the fetch timeout.
 */
package q8;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

/** Stand-in for Remote Config's setConfigSettingsAsync body: stores the settings. */
public class b_2 implements Callable<Void> {

    public final FirebaseRemoteConfig config;
    public final FirebaseRemoteConfigSettings settings;

    public b_2(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds",
                settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
