package e4;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads' AdListener (obfuscated e4.b_2): b() load failed, u() clicked. */
public abstract class b_2 {

    public void b(LoadAdError loadAdError) {
    }

    public void u() {
    }
}
