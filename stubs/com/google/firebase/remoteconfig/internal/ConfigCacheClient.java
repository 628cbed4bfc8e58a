package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Remote Config's value cache: b() gets it as a finished task. */
public class ConfigCacheClient {

    public final Map<String, String> values = new HashMap<>();

    public Task<ConfigCacheClient> b() {
        return Tasks.forResult(this);
    }
}
