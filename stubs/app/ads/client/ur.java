package app.ads.client;

/** Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper; a is the listener. */
public class ur {

    public final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener a;

    public ur(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
