// Stand-in for pieces of the ads client library: the flag list parcel (obfuscated a3_2), a flag and a
// string list.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class a3_2 {
    public final boolean flag;
    public final ArrayList list;

    public a3_2(boolean flag, ArrayList list) {
        this.flag = flag;
        this.list = list;
    }
}
