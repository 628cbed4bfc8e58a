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
        super(0);
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b(com.google.android.gms.ads.AdError appOpenAd) {

    }

    @Override
    public void c() {


    }

    @Override
    public void a() {
        // Drop the shown ad, clear the showing flag and load a new one.
        appOpenManager.appOpenAd = null;
        // isShowingAd is static, so every AppOpenManager instance shares this flag.
        AppOpenManager.isShowingAd = false;

        // The ad reference and the flag are cleared before fetchAd is called, so no shown ad is
        // held when the next one is requested.
        appOpenManager.fetchAd();

    }


    @Override
    public void d() {
        // Mark that an app open ad is being shown.
        AppOpenManager.isShowingAd = true;
    }
}
