/*
 * Sends the splash app-open ad's full-screen events back to its loader. It keeps the loader's
 * isShowingAd flag current, and moves on to the main screen when the ad fails to show or is
 * closed.
 */
package com.lanbetec.iosgallery.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {

    public final SplashActivity.AppOpenLoader loader;

    public AppOpenCallback(SplashActivity.AppOpenLoader appOpenLoader) {
        loader = appOpenLoader;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ((SplashActivity) loader.activity).openMainActivity();
    }

    // Clears the showing flag and continues to the main screen.
    @Override
    public void onAdDismissedFullScreenContent() {

        loader.isShowingAd = false;
        ((SplashActivity) loader.activity).openMainActivity();
    }

    // Marks the ad as showing.
    @Override
    public void onAdShowedFullScreenContent() {
        loader.isShowingAd = true;
    }

}
