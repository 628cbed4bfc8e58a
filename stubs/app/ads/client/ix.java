package app.ads.client;

import android.util.Log;

/** Stand-in for the Google Mobile Ads client's logger: h() warns, e() errs. */
public class ix {

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
