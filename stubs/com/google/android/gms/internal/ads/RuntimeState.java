// Stand-in for pieces of the ads client library: the runtime's shared state, the two values an error
// reporter is made from.
package com.google.android.gms.internal.ads;

public class RuntimeState {
    public Object context;
    public Object info;
}
