package app.ads;

/**
 * What a screen does once an interstitial is over (or was not shown): InterstitialAdManager calls
 * {@link #onComplete()}.
 */
public interface Callback {

    void onComplete();
}
