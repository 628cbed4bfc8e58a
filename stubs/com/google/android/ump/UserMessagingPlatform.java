package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for UMP's UserMessagingPlatform: loading the consent form answers on the main looper. */
public class UserMessagingPlatform {

    public static void loadConsentForm(Context context, e7.f_2 onLoaded, e7.e_2 onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.a(new r5.l_2(context)));
    }
}
