package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest (also called e4.e_2), built from its Builder. */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    /** Stand-in for AdRequest.Builder (e4.e_2.a_2). */
    public static class Builder {
    }
}
