// Stand-in for pieces of the ads client library: a holder of an int constant (obfuscated ad).
package com.google.android.gms.internal.ads;

public final class ad {
    public static int X;
}
