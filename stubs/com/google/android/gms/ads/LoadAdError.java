package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError: why a load failed. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error of a stand-in load whose ad unit id starts with "fail". */
    public static boolean fails(String adUnitId) {
        return adUnitId != null && adUnitId.startsWith("fail");
    }
}
