package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' MobileAds: initialisation completes on the main looper. */
public class MobileAds {

    /** initialize(context, listener). */
    public static void a(Context context, j4.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new j4.b_2()));
    }
}
