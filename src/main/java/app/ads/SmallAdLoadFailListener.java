package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Failure handler for the second small Google request. The Facebook banner is tried next.
 */
public class SmallAdLoadFailListener extends AdListener {
    // The container created for this request, just before this listener; a newer request may
    // replace or null the shared field before this one answers.
    private final FrameLayout container = NativeAdManager.smallFallbackContainer;

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        container.removeAllViews();
        if (NativeAdManager.smallFallbackContainer == container) {
            NativeAdManager.smallFallbackContainer = null;
        }
        NativeAdManager.loadSmallFacebookBanner();
    }

    @Override
    public void onAdClicked() {

    }
}
