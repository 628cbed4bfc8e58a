// Stand-in for pieces of the ads client library: the error reporter; it logs.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ErrorReporter {
    public static ErrorReporter create(Object context, Object info) {
        return new ErrorReporter();
    }

    public void report(Throwable throwable, String where) {
        Log.w("Ads", where, throwable);
    }
}
