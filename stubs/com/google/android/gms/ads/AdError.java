package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdError: an error code and message. */
public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
