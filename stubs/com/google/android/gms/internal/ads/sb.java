// Stand-in for pieces of the ads client library: the protobuf message builder (obfuscated sb). Messages are
// built fresh, so copy-on-write g() has nothing to copy and setters write o in place.
package com.google.android.gms.internal.ads;

public class sb {
    public Object o;

    public sb(Object message) {
        this.o = message;
    }

    public final void g() {
    }

    public final Object e() {
        return o;
    }
}
