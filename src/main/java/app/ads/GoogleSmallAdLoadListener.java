/*
 * Fills the small fallback container once the fallback Google request loads. It calls a() on the
 * previous smallGoogleAdLoaded and replaces it, inflates a google_small_native_banner view into
 * the container, then has populateNativeAdView bind the ad.
 */
package app.ads;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.activity.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class GoogleSmallAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    // The fallback container created for this request, just before this listener.
    private final FrameLayout container = NativeAdManager.smallFallbackContainer;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (NativeAdManager.smallGoogleAdLoaded != null) {
            NativeAdManager.smallGoogleAdLoaded.a();
        }
        NativeAdManager.smallGoogleAdLoaded = nativeAd;

        NativeAdManager.smallGoogleViewLoaded = (NativeAdView) LayoutInflater.from(MyApp.context).inflate(R.layout.google_small_native_banner, null);
        // Emptied first, so a repeated load replaces the view rather than stacking it.
        container.removeAllViews();
        container.addView(NativeAdManager.smallGoogleViewLoaded);
        NativeAdManager.populateNativeAdView(nativeAd, NativeAdManager.smallGoogleViewLoaded);
    }
}
