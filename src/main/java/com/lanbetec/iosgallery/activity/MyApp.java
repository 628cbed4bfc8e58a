package com.lanbetec.iosgallery.activity;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.lanbetec.iosgallery.AdUtils.AppOpenManager;

/**
 * The application: keeps its context for the ad helpers, which read their settings from the
 * "ADS_PREFS" preferences through it. Its AppOpenManager shows an app-open ad when the app comes back.
 */
public class MyApp extends Application {

    public static Context context;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        FirebaseApp.initializeApp(this);
        appOpenManager = new AppOpenManager(this);
    }
}
