package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest, built from its Builder. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
