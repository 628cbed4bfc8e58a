/*
 * Runs the launch screen: it shows a loading animation and starts an ad-consent request from
 * onCreate. Later steps are static helpers that take the activity as an argument.
 * fetchRemoteConfig pulls remote settings when online and shows a blocking retry dialog when
 * offline. showUpdateOrAds either preloads native, interstitial and app-open ads or asks the user
 * to update. initMobileAds starts the ads SDK with a 3000 ms timer on the shared handler. The
 * inner AppOpenLoader loads and shows an app-open ad, and its failure and dismiss paths end in
 * openMainActivity, which replaces this screen with MainActivity.
 */
package com.lanbetec.iosgallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.lanbetec.iosgallery.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import base.BaseActivity;

import app.ads.ForceUpdatePrefs;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.listeners.CloseSplashDialogListener;
import app.listeners.SplashConsentCallback;
import app.listeners.SplashConsentLoadListener;
import app.listeners.SplashDialogDismissListener;
import app.listeners.SplashFailureListener;
import app.listeners.SplashRemoteConfigListener;
import app.listeners.SplashTimeoutCancelListener;
import app.listeners.SplashTimeoutRunnable;
import app.listeners.UpdateDialogListener;

import java.util.HashMap;

import app.ads.client.lz;

import nativeads.LoadedNativeAd;

import r5.l0_2;
import r5.p0_2;
import r5.s0_2;

import z3.g_2;

public class SplashActivity extends BaseActivity {

    public boolean started = false;
    /**
     * Created in onCreate. initMobileAds posts its timeout here, so this must be set before that
     * call.
     */
    public Handler handler;
    public ConsentInformation consentInformation;
    /**
     * Holds the pending timeout posted by initMobileAds, so it can later be found and removed from
     * handler.
     */
    public Runnable timeoutRunnable;
    public FirebaseRemoteConfig remoteConfig;
    public ForceUpdatePrefs forceUpdatePrefs = new ForceUpdatePrefs();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_introduce);
        Glide.with(this).load(Integer.valueOf(R.drawable.loader)).into((ImageView) findViewById(R.id.loaderImg));
        handler = new Handler();
        ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
        // Users are not tagged as under the age of consent in this request.
        parametersBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters parameters = parametersBuilder.build();
        p0_2 consentInfo = l0_2.g(this).h();
        consentInformation = consentInfo;
        SplashConsentLoadListener successListener = new SplashConsentLoadListener(this);
        SplashConsentCallback failureListener = new SplashConsentCallback(this);
        s0_2 consentClient = consentInfo.b;
        // The request is submitted together with both listeners through execute, so onCreate
        // returns without waiting for the consent result.
        consentClient.c.execute(new lz(consentClient, this, parameters, successListener, failureListener));
    }

    public static void fetchRemoteConfig(SplashActivity activity) {
        // When offline, nothing is fetched; the else branch shows a dialog instead.
        if (activity.isNetworkAvailable()) {
            if (activity.isNetworkAvailable()) {
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                activity.remoteConfig = firebaseApp.get(RemoteConfigComponent.class).c();
                FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
                FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                FirebaseRemoteConfig config = activity.remoteConfig;
                Tasks.call(config.b, new q8.b_2(config, settings));
                FirebaseRemoteConfig fetchConfig = activity.remoteConfig;
                ConfigFetchHandler fetchHandler = fetchConfig.f;
                // The interval stored under minimum_fetch_interval_in_seconds is read, falling
                // back to DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS when none is stored. It goes
                // into the fetch step together with the headers.
                long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                        ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
                // The headers are copied into a new map before X-Firebase-RC-Fetch-Type is added,
                // so the handler's own map stays unchanged.
                HashMap headers = new HashMap<>(fetchHandler.h);
                headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                // The completion listener is tied to the activity, so Tasks drops it if the
                // activity stops first. The failure listener has no such scope.
                fetchHandler.e.b().continueWithTask(fetchHandler.c, new g_2(fetchHandler, minimumFetchInterval, headers))
                        .onSuccessTask(com.google.firebase.concurrent.FirebaseExecutors.directExecutor(), a4.k_2.p)
                        .onSuccessTask(fetchConfig.b, new q8.c_2(fetchConfig, 0))
                        .addOnCompleteListener(activity, new SplashRemoteConfigListener(activity))
                        .addOnFailureListener(new SplashFailureListener(activity));
            }
        } else {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog can't be closed by back or by touching outside. The retry text view holds
            // its only click listener.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_nointernet);
            dialog.show();
            ImageView imageView = (ImageView) dialog.findViewById(R.id.internetImageview);
            Glide.with(activity).load(Integer.valueOf(R.drawable.gif_intenet)).into(imageView);
            ((TextView) dialog.findViewById(R.id.retry)).setOnClickListener(new SplashDialogDismissListener(activity, dialog));
        }
    }

    /**
     * Ads load when forceUpdate is false or the stored app_version equals 5. Otherwise the update
     * dialog is shown. A missing app_version reads as 0, so with forceUpdate true the dialog appears.
     */
    public static void showUpdateOrAds(SplashActivity activity, boolean forceUpdate) {
        if (!forceUpdate || activity.forceUpdatePrefs.prefs.getLong("app_version", 0) == 5) {
            LoadedNativeAd nativeAd = NativeAdManager.nativeAd;
            // The ad network is picked from the stored "priority" value.
            try {
                SharedPreferences prefs = MyApp.context.getSharedPreferences("ADS_PREFS", 0);
                prefs.edit();
                // Any priority other than google_admob or facebook falls through to the Google
                // loaders. That includes a missing key, which reads as an empty string. So Google
                // is the default network.
                if (!(prefs.getString("priority", "")).equals("google_admob")) {
                    SharedPreferences priorityPrefs = MyApp.context.getSharedPreferences("ADS_PREFS", 0);
                    priorityPrefs.edit();
                    if ((priorityPrefs.getString("priority", "")).equals("facebook")) {
                        NativeAdManager.loadBigFacebookNative();
                        NativeAdManager.loadSmallFacebookBanner();
                    } else {
                        NativeAdManager.loadBigGoogleNative();
                        NativeAdManager.loadSmallGoogleNative();
                    }
                } else {
                    NativeAdManager.loadBigGoogleNative();
                    NativeAdManager.loadSmallGoogleNative();
                }
            } catch (Exception exception) {}

            // Still reached when native loading threw, because the try above swallows it. The
            // interstitial network is chosen by the same priority rule.
            SharedPreferences interstitialPrefs = MyApp.context.getSharedPreferences("ADS_PREFS", 0);
            interstitialPrefs.edit();
            if (!(interstitialPrefs.getString("priority", "")).equals("google_admob")) {
                SharedPreferences interstitialPriorityPrefs = MyApp.context.getSharedPreferences("ADS_PREFS", 0);
                interstitialPriorityPrefs.edit();
                if ((interstitialPriorityPrefs.getString("priority", "")).equals("facebook")) {
                    InterstitialAdManager.loadFacebookInterstitial(activity);
                } else {
                    InterstitialAdManager.loadGoogleInterstitial(activity);
                }

            } else {
                InterstitialAdManager.loadGoogleInterstitial(activity);
            }

            // activity.new is required because AppOpenLoader is an inner class bound to this
            // SplashActivity. Its constructor starts the app-open ad load at once.
            activity.new AppOpenLoader(activity);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("New Version Available");
            builder.setMessage("Please, update app to get latest features !");
            // Not cancelable, so the dialog stays up until Update or Exit is pressed.
            builder.setCancelable(false);
            UpdateDialogListener updateListener = new UpdateDialogListener(activity);
            builder.setPositiveButton("Update", updateListener);
            CloseSplashDialogListener exitListener = new CloseSplashDialogListener(activity);
            builder.setNegativeButton("Exit", exitListener);
            builder.create().show();
        }
    }

    public static void initMobileAds(SplashActivity activity) {
        try {
            // The timeout is posted before MobileAds.initialize, so the 3000 ms timer runs even if
            // initialization never calls back. It is also kept in timeoutRunnable so it can be
            // removed from handler.
            Runnable splashTimeoutRunnable = new SplashTimeoutRunnable(activity);
            activity.timeoutRunnable = splashTimeoutRunnable;
            activity.handler.postDelayed(splashTimeoutRunnable, 3000);
            MobileAds.initialize(activity.getApplicationContext(), new SplashTimeoutCancelListener(activity));
        } catch (Exception e) {
            // Failures are only printed. If the timeout was posted before the exception, it stays
            // pending.
            e.printStackTrace();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. The null check runs
        // first, so isConnected is only called on a real object.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public class AppOpenLoader extends Activity {

        /**
         * The screen the ad shows over. AppOpenCallback casts it back to SplashActivity, so it
         * must be one.
         */
        public Activity activity;

        public AppOpenAd appOpenAd = null;
        /**
         * Set true by AppOpenCallback when the ad appears and false when it is dismissed.
         * onAdLoaded reads it so a new ad is not shown over one already on screen.
         */
        public boolean isShowingAd = false;
        public AppOpenAd.AppOpenAdLoadCallback loadCallback;

        public AppOpenLoader(SplashActivity splashActivity) {
            activity = splashActivity;
            loadAd();
        }

        public void loadAd() {
            // An ad already held means no new request is made.
            if (appOpenAd != null) {
                return;
            }
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // The ad is stored before any show, so a later loadAd call returns at the null
                    // check.
                    appOpenAd = ad;
                    if (!isShowingAd) {
                        // The callback is attached before show, so dismiss and show-failure events
                        // reach openMainActivity.
                        ad.setFullScreenContentCallback(new AppOpenCallback(AppOpenLoader.this));
                        appOpenAd.show(activity);
                    } else {
                        loadAd();
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load goes straight to the main screen, so the splash does not wait
                    // for an ad that will never arrive.
                    SplashActivity.this.openMainActivity();
                }
            };
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();
            SplashActivity splashActivity = SplashActivity.this;
            // The ad unit id is read from key ggl_appopen, with an empty string when absent. The
            // result arrives later on loadCallback.
            AppOpenAd.load(splashActivity, splashActivity.forceUpdatePrefs.prefs.getString("ggl_appopen", ""), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);

        }

    }

    public void openMainActivity() {
        // finish right after startActivity takes the splash off the back stack, so pressing back
        // in MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
