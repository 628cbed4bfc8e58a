package o4;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated o4.b_2): b() loaded (the
 * ad as Object, as the generic callback erases it), a() failed.
 */
public abstract class b_2 {

    public abstract void b(Object interstitialAd);

    public abstract void a(LoadAdError loadAdError);
}
