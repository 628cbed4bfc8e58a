package s4;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' NativeAd (obfuscated s4.b_2): a() destroy, b() advertiser,
 * c() body, d() call to action, e() headline, f() icon, g() media content (its main image),
 * i() star rating.
 */
public abstract class b_2 {

    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Object f();

    public abstract Drawable g();

    public abstract Double i();

    /** Stand-in for NativeAd.OnNativeAdLoadedListener (s4.b_2.c_2). */
    public interface c_2 {

        void b(b_2 nativeAd);
    }
}
