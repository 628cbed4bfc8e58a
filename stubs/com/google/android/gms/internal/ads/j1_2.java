// Stand-in for pieces of the ads client library: the mediation stats protobuf message (obfuscated j1_2).
// The static setters fill its fields; L() serializes the set ones through ProtoBufferWriter.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.ads.client.ProtoBufferWriter;

public final class j1_2 {
    private ArrayList items;
    private int airplaneMode, networkType, eventCount, requestType, enabled, wifiOn;
    private long startTimestamp, endTimestamp, sessionId, timestamp;
    private k1_2 config;
    private h1_2 info;

    public static sb G() {
        return new sb(new j1_2());
    }

    public static void P(j1_2 m, ArrayList v) { m.items = v; }
    public static void y(j1_2 m, int v) { m.airplaneMode = v; }
    public static void z(j1_2 m, int v) { m.networkType = v; }
    public static void N(j1_2 m, long v) { m.startTimestamp = v; }
    public static void O(j1_2 m, long v) { m.endTimestamp = v; }
    public static void R(j1_2 m, int v) { m.eventCount = v; }
    public static void S(j1_2 m, k1_2 v) { m.config = v; }
    public static void Q(j1_2 m, h1_2 v) { m.info = v; }
    public static void A(j1_2 m, int v) { m.requestType = v; }
    public static void a0(j1_2 m, int v) { m.enabled = v; }
    public static void T(j1_2 m, long v) { m.sessionId = v; }
    public static void M(j1_2 m, long v) { m.timestamp = v; }
    public static void b0(j1_2 m, int v) { m.wifiOn = v; }

    /** Fields 1-13 in setter order; items are int32s, zero and null fields are left out. */
    public byte[] L() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtoBufferWriter w = new ProtoBufferWriter(out, 64);
        try {
            if (items != null) {
                for (Object item : items) {
                    w.writeInt32(1, (Integer) item);
                }
            }
            putInt(w, 2, airplaneMode);
            putInt(w, 3, networkType);
            putLong(w, 4, startTimestamp);
            putLong(w, 5, endTimestamp);
            putInt(w, 6, eventCount);
            if (config != null) {
                w.writeMessage(7, config);
            }
            if (info != null) {
                w.writeMessage(8, info);
            }
            putInt(w, 9, requestType);
            putInt(w, 10, enabled);
            putLong(w, 11, sessionId);
            putLong(w, 12, timestamp);
            putInt(w, 13, wifiOn);
            w.flushBuffer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void putInt(ProtoBufferWriter w, int field, int value) throws IOException {
        if (value != 0) {
            w.writeInt32(field, value);
        }
    }

    private static void putLong(ProtoBufferWriter w, int field, long value) throws IOException {
        if (value != 0) {
            w.writeUInt64(field, value);
        }
    }
}
