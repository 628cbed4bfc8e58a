// Stand-in for pieces of the ads client library: a protobuf message; z() is its default instance.
package com.google.android.gms.internal.ads;

public final class fc {
    private static final fc DEFAULT = new fc();

    public static fc z() {
        return DEFAULT;
    }
}
