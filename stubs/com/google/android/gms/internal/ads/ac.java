// Stand-in for pieces of the ads client library: the unsafe array writer (obfuscated ac), here a plain
// array store.
package com.google.android.gms.internal.ads;

public final class ac {
    public static void q(byte[] array, long offset, byte value) {
        array[(int) offset] = value;
    }
}
