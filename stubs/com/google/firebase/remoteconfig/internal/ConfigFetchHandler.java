package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Remote Config's ConfigFetchHandler: c is its executor (on the main looper), e the
 * fetched values, g.a the settings preferences ("remoteconfig"), h the request headers.
 */
public class ConfigFetchHandler {

    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor c = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final Metadata g;
    public final Map<String, String> h = new HashMap<>();

    public ConfigFetchHandler(Context context) {
        g = new Metadata(context.getSharedPreferences("remoteconfig", Context.MODE_PRIVATE));
    }

    public static class Metadata {

        public final SharedPreferences a;

        public Metadata(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
