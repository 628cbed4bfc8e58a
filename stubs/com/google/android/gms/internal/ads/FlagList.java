// Stand-in for pieces of the ads client library: the flag list parcel, a flag and a string list.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class FlagList {
    public final boolean flag;
    public final ArrayList list;

    public FlagList(boolean flag, ArrayList list) {
        this.flag = flag;
        this.list = list;
    }
}
