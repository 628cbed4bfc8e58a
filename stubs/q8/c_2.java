/*
 * Activates the fetched Remote Config values once the preceding fetch step succeeds.
 */
package q8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Stand-in for Remote Config's fetchAndActivate step: activates the fetched values. */
public class c_2 implements SuccessContinuation<Void, Boolean> {

    public final FirebaseRemoteConfig config;

    public c_2(FirebaseRemoteConfig config, int unused) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return config.activate();
    }
}
