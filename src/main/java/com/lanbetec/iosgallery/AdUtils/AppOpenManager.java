/*
 * Registers itself for the application's activity lifecycle and counts the activities that are
 * started. When that count rises from zero, it shows the held app-open ad in the current activity;
 * if no ad is held or one is already showing, it starts a load instead. fetchAd does nothing while
 * an ad is held and otherwise loads one, reading the unit id from "ggl_appopen" in "ADS_PREFS".
 * isShowingAd is static and is only read here. The AppOpenAdCallback built with this manager
 * receives the events of a shown ad.
 */
package com.lanbetec.iosgallery.AdUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenAdCallback;

/**
 * Keeps one app-open ad and shows it when the app comes back to the foreground; without a held
 * ad it loads one for the next time.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd = false;

    public final Application application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        // Counting starts from the first activity started after construction, so this object must
        // be built before any activity starts.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        if (appOpenAd != null) {
            return;
        }
        // The unit id is read on every fetch, so a changed preference takes effect on the next
        // load.
        AppOpenAd.load(application, application.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE).getString("ggl_appopen", ""),
                new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && appOpenAd != null) {
            // The callback is attached before show so that it receives the events of this showing.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // Only the first started activity means the app came to the foreground.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
