package com.google.firebase.remoteconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

/**
 * Stand-in for Remote Config's FirebaseRemoteConfig: b is its executor (on the main looper), f its
 * fetch handler, g its value reader over the activated (g.c) and default (g.d) values.
 */
public class FirebaseRemoteConfig {

    public final Executor b = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public final ConfigFetchHandler f;
    public final r8.h_2 g = new r8.h_2(new ConfigCacheClient(), new ConfigCacheClient());

    public FirebaseRemoteConfig(Context context) {
        f = new ConfigFetchHandler(context);
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = r8.h_2.d(g.c, key);
        if (value == null) {
            value = r8.h_2.d(g.d, key);
        }
        return value == null ? "" : value;
    }

    /** activate(): the fetched values become the activated ones. */
    public Task<Boolean> activate() {
        g.c.values.clear();
        g.c.values.putAll(f.e.values);
        return Tasks.forResult(true);
    }
}
