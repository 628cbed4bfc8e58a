// Stand-in for pieces of the ads client library: the runtime's shared state (obfuscated m3_2), the two
// values an error reporter is made from.
package com.google.android.gms.internal.ads;

public class m3_2 {
    public Object e;
    public Object f;
}
