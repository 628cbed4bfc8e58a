package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's settings, built from its Builder (a = minimum fetch interval in seconds). */
public class FirebaseRemoteConfigSettings {

    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        minimumFetchIntervalInSeconds = builder.a;
    }

    public static class Builder {

        public long a;
    }
}
