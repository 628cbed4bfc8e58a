package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' NativeAd, under the names its callers use: a() destroy, b() advertiser,
 * c() body, d() call to action, e() headline, f() icon, g() media content (its main image),
 * i() star rating.
 */
public abstract class NativeAd {

    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Object f();

    public abstract Drawable g();

    public abstract Double i();

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
