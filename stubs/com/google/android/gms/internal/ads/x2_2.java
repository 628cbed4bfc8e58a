// Stand-in for pieces of the ads client library: the error reporter (obfuscated x2_2); it logs.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class x2_2 {
    public static x2_2 d(Object context, Object info) {
        return new x2_2();
    }

    public void a(Throwable throwable, String where) {
        Log.w("Ads", where, throwable);
    }
}
