package com.facebook.ads;

/** Stand-in for Audience Network's AdError: an error code and message. */
public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
