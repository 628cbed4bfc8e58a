package com.facebook.ads;

/** Stand-in for Audience Network's InterstitialAdListener. */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
