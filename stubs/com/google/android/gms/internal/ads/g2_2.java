// Stand-in for pieces of the ads client library: the preference registry's configuration (obfuscated g2_2).
package com.google.android.gms.internal.ads;

public class g2_2 {
}
