// Stand-in for pieces of the ads client library: the protobuf message builder. Messages are built fresh,
// so copy-on-write g() has nothing to copy and setters write instance in place.
package com.google.android.gms.internal.ads;

public class MessageLiteBuilder<M> {
    public M instance;

    public MessageLiteBuilder(M message) {
        this.instance = message;
    }

    public final void g() {
    }

    public final M build() {
        return instance;
    }
}
