/*
 * Loads and shows full-screen interstitial ads from Google Mobile Ads or Facebook Audience
 * Network, with ad unit IDs, network priority and show frequency read from the "ADS_PREFS"
 * preferences. Loaded ads sit in static fields shared by every caller, so a load started in one
 * activity can be shown in another. On a load error each loader hands off to the next, in the
 * order Google, Google fallback, Facebook, Facebook fallback, then Google again. showInterstitial
 * counts calls, shows whichever ad is ready, starts a replacement load, and reports completion
 * through the caller's callback, either at once or when the ad closes.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lanbetec.iosgallery.activity.MyApp;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

@SuppressLint("StaticFieldLeak")
public class InterstitialAdManager {


    /**
     * Holds the last Google ad that finished loading. It is null until a load succeeds, and null
     * again once showInterstitial shows it.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;
    /**
     * Each load call replaces these objects before their load finishes, so isAdLoaded must be
     * checked before showing one. Both use the same "fb_interstitial" unit ID.
     */
    public static InterstitialAd fbInterstitial, fbInterstitialFallback;

    /**
     * Counts calls to showInterstitial since the last show attempt. It is shared across all
     * activities and reset only when the call count reaches the configured N.
     */
    public static int showCount = 0;

    /**
     * Set by showInterstitial just before a show attempt. The Facebook listeners and the Facebook
     * loaders' exception handlers complete through it, since they were created before the caller's
     * callback was known.
     */
    public static Callback dismissCallback = null;

    /**
     * Constructing only starts a load; the instance itself keeps no state. Only "facebook" loads
     * Facebook first; "google_admob", any other value or a missing key loads Google first.
     */
    public InterstitialAdManager(Activity context) {

        String INTER_PRIORITY;
        SharedPreferences ADS_PREFS = MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        ADS_PREFS.edit();
        INTER_PRIORITY = ADS_PREFS.getString("priority", "");

        if (INTER_PRIORITY.equals("google_admob")) {

            loadGoogleInterstitial(context);

        } else {

            // Reads the same "priority" key again, so this value always equals the one tested
            // above.
            SharedPreferences ADS_PREFS1 = MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            ADS_PREFS1.edit();
            INTER_PRIORITY = ADS_PREFS1.getString("priority", "");

            if (INTER_PRIORITY.equals("facebook")) {

                loadFacebookInterstitial(context);

            } else {

                loadGoogleInterstitial(context);

            }
        }
    }

    /**
     * The load is asynchronous, so googleInterstitial is filled later, and a showInterstitial call
     * made right after this still sees the old value. Both a load error and an exception thrown
     * while starting the load move on to the Google fallback.
     */
    public static void loadGoogleInterstitial(Activity activity) {
        try {

            AdRequest adRequest = new AdRequest.Builder().build();

            SharedPreferences ADS_PREFS = MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            ADS_PREFS.edit();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    activity,
                    ADS_PREFS.getString("ggl_interstitial", ""),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            googleInterstitial = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadGoogleInterstitialFallback(activity);
                        }
                    });


        } catch (Exception ex) {
            loadGoogleInterstitialFallback(activity);
        }

    }

    /**
     * Requests the same "ggl_interstitial" unit a second time. A load error moves on to Facebook,
     * while an exception thrown while starting the load goes back to the first Google loader.
     */
    public static void loadGoogleInterstitialFallback(Activity activity) {

        try {

            AdRequest adRequest = new AdRequest.Builder().build();

            SharedPreferences ADS_PREFS = MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            ADS_PREFS.edit();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    activity,
                    ADS_PREFS.getString("ggl_interstitial", ""),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            googleInterstitial = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadFacebookInterstitial(activity);
                        }
                    });


        } catch (
                Exception ex) {
            loadGoogleInterstitial(activity);
        }

    }

    /**
     * fbInterstitial is replaced at once, so an earlier loaded Facebook ad is dropped even if this
     * load fails. A load error moves on to the Facebook fallback, and an exception while starting
     * completes dismissCallback.
     */
    public static void loadFacebookInterstitial(Activity activity) {

        try {

            SharedPreferences ADS_PREFS = MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            ADS_PREFS.edit();
            String ADMOB_INT_ID = ADS_PREFS.getString("fb_interstitial", "");

            fbInterstitial = new InterstitialAd(activity, ADMOB_INT_ID);

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Runs when the user closes a Facebook ad that showInterstitial showed after
                    // setting dismissCallback. This is how a caller learns that a Facebook ad is
                    // finished.
                    dismissCallback.onComplete();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    loadFacebookInterstitialFallback(activity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        } catch (Exception ex) {
            dismissCallback.onComplete();
        }
    }

    /**
     * Works like loadFacebookInterstitial but fills fbInterstitialFallback. Its load error goes
     * back to loadGoogleInterstitial, which closes the cycle of loaders.
     */
    public static void loadFacebookInterstitialFallback(Activity activity) {

        try {

            SharedPreferences ADS_PREFS = MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            ADS_PREFS.edit();
            String ADMOB_INT_ID = ADS_PREFS.getString("fb_interstitial", "");

            fbInterstitialFallback = new InterstitialAd(activity, ADMOB_INT_ID);

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    dismissCallback.onComplete();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    loadGoogleInterstitial(activity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            fbInterstitialFallback.loadAd(fbInterstitialFallback.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        } catch (Exception ex) {
            dismissCallback.onComplete();
        }
    }

    /**
     * An ad is tried only on every Nth call, where N is parsed from the "adscount" preference. For
     * example, with "3", calls 1 and 2 complete right away, and call 3 tries to show an ad and
     * resets the count to 0. If N is lowered below the count, the next call tries. If N is missing
     * or not a number, parsing throws and the callback completes at once. If N is 0 or negative,
     * the count never matches.
     */
    public static void showInterstitial(Activity activity, Callback callback) {
        try {

            showCount++;

            int CurrentCount;
            SharedPreferences ADS_PREFS = MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            ADS_PREFS.edit();
            CurrentCount = Integer.parseInt(ADS_PREFS.getString("adscount", ""));

            if (CurrentCount > 0 && showCount >= CurrentCount) {

                showCount = 0;

                // Stored before any show, so the Facebook dismissal listeners, which read this
                // field, call back the caller who triggered this attempt.
                dismissCallback = callback;

                // When an ad is shown, the callback runs once it is dismissed instead of right away
                if (googleInterstitial != null) {
                    // A ready Google ad always wins, then Facebook, then the Facebook fallback,
                    // whatever the stored "priority" says.
                    googleInterstitial.show(activity);
                    googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            callback.onComplete();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            callback.onComplete();
                        }
                    });
                    // A shown ad can't be shown again: it is dropped, and a replacement load
                    // starts right away. The return skips the immediate onComplete below.
                    googleInterstitial = null;
                    loadGoogleInterstitial(activity);
                    return;
                } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    // No callback runs here; the Facebook listener's dismissal handler calls
                    // dismissCallback later. The reload right after replaces fbInterstitial with a
                    // new ad that has not loaded yet.
                    fbInterstitial.show();
                    loadFacebookInterstitial(activity);
                    return;
                } else if (fbInterstitialFallback != null && fbInterstitialFallback.isAdLoaded()) {
                    fbInterstitialFallback.show();
                    loadFacebookInterstitialFallback(activity);
                    return;
                } else {
                    // With no ad ready, a fresh load starts in priority order and the call falls
                    // through to onComplete. The caller goes on at once, and the count stays at 0.
                    new InterstitialAdManager(activity);
                }
            }

            // Reached when the count has not yet reached N, or when no ad was ready. In both cases
            // the caller goes on without an ad.
            callback.onComplete();

        } catch (Exception ex) {
            // A failed parse of "adscount" also ends here, after showCount has already been
            // incremented.
            callback.onComplete();
        }
    }
}
