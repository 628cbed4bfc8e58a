package app.ads;

import com.lanbetec.iosgallery.AdUtils.AppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Custom AppOpenAdCallback to handle ad dismiss and show events.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    /**
     * Constructor for AppOpenAdCallback.
     *
     * @param appOpenManager the manager whose ad state is updated
     */
    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

    }

    @Override
    public void onAdImpression() {


    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the shown ad, clear the showing flag and load a new one.
        appOpenManager.appOpenAd = null;
        // isShowingAd is static, so every AppOpenManager instance shares this flag.
        AppOpenManager.isShowingAd = false;

        // The ad reference and the flag are cleared before fetchAd is called, so no shown ad is
        // held when the next one is requested.
        appOpenManager.fetchAd();

    }


    @Override
    public void onAdShowedFullScreenContent() {
        // Mark that an app open ad is being shown.
        AppOpenManager.isShowingAd = true;
    }
}
