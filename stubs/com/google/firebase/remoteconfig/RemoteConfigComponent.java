package com.google.firebase.remoteconfig;

import android.content.Context;

/** Stand-in for Remote Config's RemoteConfigComponent: c() gives the default FirebaseRemoteConfig. */
public class RemoteConfigComponent {

    public final FirebaseRemoteConfig config;

    public RemoteConfigComponent(Context context) {
        config = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig c() {
        return config;
    }
}
