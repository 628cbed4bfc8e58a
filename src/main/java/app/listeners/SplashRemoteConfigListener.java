/*
 * Stores remote config values for the splash and then calls showUpdateOrAds. On success it builds
 * a fresh ForceUpdatePrefs, copies nine strings under local keys, resolves the app version and
 * force update flag through the config's field g (an h_2), commits each value, and passes the new
 * holder's flag on.
 */
package app.listeners;

import androidx.annotation.NonNull;

import app.ads.ForceUpdatePrefs;

import com.lanbetec.iosgallery.activity.SplashActivity;

import r8.h_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SplashRemoteConfigListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public SplashRemoteConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // Only a successful task replaces forceUpdatePrefs, stores fresh values and moves the splash
        // on; a failure moves on in SplashFailureListener with the existing holder.
        if (task.isSuccessful()) {
            // A new holder replaces any earlier one first, so every put below goes through its
            // editor.
            activity.forceUpdatePrefs = new ForceUpdatePrefs();
            SplashActivity splash = this.activity;
            ForceUpdatePrefs prefs = splash.forceUpdatePrefs;
            // Remote keys map to local ones: Gallery_Adscount to adscount, Gallery_Priority to
            // priority, the Gallery_F_ ids to fb_ keys and the Gallery_G_ ids to ggl_ keys; each
            // put is committed on its own, in this order.
            String remoteAdsCount = splash.remoteConfig.getString("Gallery_Adscount");
            prefs.editor.putString("adscount", remoteAdsCount).commit();

            String remotePriority = splash.remoteConfig.getString("Gallery_Priority");
            prefs.editor.putString("priority", remotePriority).commit();

            String remoteFbInter = splash.remoteConfig.getString("Gallery_F_InterstitialAd_ID");
            prefs.editor.putString("fb_interstitial", remoteFbInter).commit();

            String remoteFbNative = splash.remoteConfig.getString("Gallery_F_NativeAd_ID");
            prefs.editor.putString("fb_native", remoteFbNative).commit();

            String remoteFbSmallNative = splash.remoteConfig.getString("Gallery_F_Small_NativeAd_ID");
            prefs.editor.putString("fb_Small_native", remoteFbSmallNative).commit();

            String remoteGglInter = splash.remoteConfig.getString("Gallery_G_InterstitialAd_ID");
            prefs.editor.putString("ggl_interstitial", remoteGglInter).commit();

            String remoteGglNative = splash.remoteConfig.getString("Gallery_G_NativeAd_ID");
            prefs.editor.putString("ggl_native", remoteGglNative).commit();

            String remoteGglBanner = splash.remoteConfig.getString("Gallery_G_BannerAd_ID");
            prefs.editor.putString("ggl_banner", remoteGglBanner).commit();

            String remoteGglAppOpen = splash.remoteConfig.getString("Gallery_G_OpenAd_ID");
            prefs.editor.putString("ggl_appopen", remoteGglAppOpen).commit();

            // Activated value first, then the default value, else 0
            h_2 versionHandler = splash.remoteConfig.g;
            Long activatedVersion = h_2.c(versionHandler.c, "Gallery_app_version");
            long appVersion;
            if (activatedVersion != null) {
                // Only an activated hit calls a with the key and h_2.b(c) before the value is
                // used; the default branch does not.
                versionHandler.a("Gallery_app_version", h_2.b(versionHandler.c));
                appVersion = activatedVersion;
            } else {
                Long defaultVersion = h_2.c(versionHandler.d, "Gallery_app_version");
                if (defaultVersion != null) {
                    appVersion = defaultVersion;
                } else {
                    // Neither source gives a Long, so h_2.e gets the key and the type name Long,
                    // and 0 is stored.
                    h_2.e("Gallery_app_version", "Long");
                    appVersion = 0L;
                }
            }
            prefs.editor.putLong("app_version", appVersion).commit();

            // Activated value first, then the default value; anything not matching the true pattern is false
            h_2 updateHandler = splash.remoteConfig.g;
            String activatedUpdate = h_2.d(updateHandler.c, "Gallery_force_update");
            // Starts true because only an e match, on the activated value or on the default, keeps
            // it true; every other path sets false.
            boolean forceUpdate = true;
            // The label lets a decided activated value skip the default lookup.
            resolve:
            {
                if (activatedUpdate != null) {
                    if (h_2.e.matcher(activatedUpdate).matches()) {
                        updateHandler.a("Gallery_force_update", h_2.b(updateHandler.c));
                        break resolve;
                    }
                    if (h_2.f.matcher(activatedUpdate).matches()) {
                        updateHandler.a("Gallery_force_update", h_2.b(updateHandler.c));
                        forceUpdate = false;
                        break resolve;
                    }
                }
                // Reached when the activated value is null or matches neither pattern; for
                // example, a null activated value and a default matching e leave the flag true.
                String defaultUpdate = h_2.d(updateHandler.d, "Gallery_force_update");
                if (defaultUpdate != null) {
                    if (!h_2.e.matcher(defaultUpdate).matches()) {
                        // A default matching neither pattern also calls h_2.e with Boolean; a
                        // default matching only f just yields false.
                        if (!h_2.f.matcher(defaultUpdate).matches()) {
                            h_2.e("Gallery_force_update", "Boolean");
                        }
                        forceUpdate = false;
                    }
                } else {
                    h_2.e("Gallery_force_update", "Boolean");
                    forceUpdate = false;
                }
            }
            prefs.editor.putBoolean("force_update", forceUpdate).commit();
            // Called only after every value is committed, with the flag taken from the new holder.
            SplashActivity.showUpdateOrAds(this.activity, this.activity.forceUpdatePrefs.isForceUpdate());
        }
    }
}
