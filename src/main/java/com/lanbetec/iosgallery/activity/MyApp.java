package com.lanbetec.iosgallery.activity;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The application: keeps its context for the ad helpers, which read their settings from the
 * "ADS_PREFS" preferences through it.
 */
public class MyApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        FirebaseApp.initializeApp(this);
    }
}
