// Stand-in for pieces of the ads client library: the unsafe array writer, here a plain array store.
package com.google.android.gms.internal.ads;

public final class UnsafeUtil {
    public static void putByte(byte[] array, long offset, byte value) {
        array[(int) offset] = value;
    }
}
