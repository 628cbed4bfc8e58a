package app.ads.client;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' loaded native ad: a placeholder with plain texts
 * and solid-colour images; c is its icon.
 */
public class tr extends com.google.android.gms.ads.nativead.NativeAd {

    public final sr c = new sr(new ColorDrawable(0xFF4285F4));

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return "Advertiser";
    }

    @Override
    public String c() {
        return "Placeholder ad";
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public String e() {
        return "Test Ad";
    }

    @Override
    public Object f() {
        return c;
    }

    @Override
    public Drawable g() {
        return new ColorDrawable(0xFF34A853);
    }

    @Override
    public Double i() {
        return 4.0;
    }
}
