package l4;

import android.content.Context;

/** Stand-in for the Google Mobile Ads client's request converter. */
public class t3_2 {

    public static final t3_2 a = new t3_2();

    /** Turns a request into what the loader takes; here the request itself. */
    public i2_2 a(Context context, i2_2 request) {
        return request;
    }
}
