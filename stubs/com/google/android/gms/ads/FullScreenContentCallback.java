package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (also called e4.j_2), under the names
 * its callers override: a() dismissed, b() failed to show, c() impression, d() shown.
 */
public class FullScreenContentCallback {

    public FullScreenContentCallback(int unused) {
    }

    public void a() {
    }

    public void b(AdError adError) {
        onAdFailedToShowFullScreenContent(adError);
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
