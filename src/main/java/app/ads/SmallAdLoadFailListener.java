package app.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Failure handler for the second small Google request. The Facebook banner is tried next.
 */
public class SmallAdLoadFailListener extends e4.b_2 {
    @Override
    public void b(LoadAdError loadError) {
        // Assumes smallFallbackContainer was created before this request was sent.
        NativeAdManager.smallFallbackContainer.removeAllViews();
        NativeAdManager.smallFallbackContainer = null;
        NativeAdManager.loadSmallFacebookBanner();
    }

    @Override
    public void u() {

    }
}
