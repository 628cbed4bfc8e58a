package app.ads.client;

import android.content.Context;

/** Stand-in for the Google Mobile Ads client's flags: a() loads them, O8 is off. */
public class ig {

    public static final Object O8 = Boolean.FALSE;

    public static void a(Context context) {
    }
}
