// Stand-in for pieces of the ads client library: the mediation stats protobuf message.
// The static setters fill its fields; toByteArray() serializes the set ones through ProtoBufferWriter.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.ads.client.ProtoBufferWriter;

public final class MediationStats {
    private ArrayList items;
    private int airplaneMode, networkType, eventCount, requestType, enabled, wifiOn;
    private long startTimestamp, endTimestamp, sessionId, timestamp;
    private StatsConfig config;
    private StatsInfo info;

    public static MessageLiteBuilder<MediationStats> newBuilder() {
        return new MessageLiteBuilder<>(new MediationStats());
    }

    public static void setItems(MediationStats m, ArrayList v) { m.items = v; }
    public static void setAirplaneMode(MediationStats m, int v) { m.airplaneMode = v; }
    public static void setNetworkType(MediationStats m, int v) { m.networkType = v; }
    public static void setStartTimestamp(MediationStats m, long v) { m.startTimestamp = v; }
    public static void setEndTimestamp(MediationStats m, long v) { m.endTimestamp = v; }
    public static void setEventCount(MediationStats m, int v) { m.eventCount = v; }
    public static void setConfig(MediationStats m, StatsConfig v) { m.config = v; }
    public static void setInfo(MediationStats m, StatsInfo v) { m.info = v; }
    public static void setRequestType(MediationStats m, int v) { m.requestType = v; }
    public static void setEnabled(MediationStats m, int v) { m.enabled = v; }
    public static void setSessionId(MediationStats m, long v) { m.sessionId = v; }
    public static void setTimestamp(MediationStats m, long v) { m.timestamp = v; }
    public static void setWifiOn(MediationStats m, int v) { m.wifiOn = v; }

    /** Fields 1-13 in setter order; items are int32s, zero and null fields are left out. */
    public byte[] toByteArray() {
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
