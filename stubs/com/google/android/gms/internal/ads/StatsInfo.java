// Stand-in for pieces of the ads client library: a protobuf sub-message of the stats message, empty in
// this build.
package com.google.android.gms.internal.ads;

import app.ads.client.ProtoMessage;
import app.ads.client.ProtoWriter;

public class StatsInfo implements ProtoMessage {
    @Override
    public int size() {
        return 0;
    }

    @Override
    public void writeTo(ProtoWriter writer) {
    }
}
