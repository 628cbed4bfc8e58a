/*
 * Exercises the ads client under Robolectric: a protobuf writer's wire bytes, request-key equality
 * and hashing, an app-open signal, adapter response bookkeeping, a parcel reader, a preferences
 * registry, a stats writer backed by SQLite, and a binder stub and proxy. Flags are set by putting
 * values into the shared FlagRegistry.instance map before the code under test reads them. Each
 * test builds its own inputs, and the Context and database come from the Robolectric application.
 */
package app.ads.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.internal.ads.FlagList;
import com.google.android.gms.internal.ads.PreferenceConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import client.AdErrorParcel;
import client.AdapterResponseInfo;
import com.google.android.gms.dynamic.ObjectWrapper;
import l4.FlagRegistry;
import l4.OrientationSpec;
import mediation.AdMapperDelegate;
import storage.StatsDatabase;

@RunWith(RobolectricTestRunner.class)
public class AdsClientTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Narrows each int to a byte, so expected wire bytes above 0x7F can be written as plain hex
   * literals.
   */
  private static byte[] bytes(int... values) {
    byte[] out = new byte[values.length];
    for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
    return out;
  }

  @Test
  public void protoBufferWriterWritesWireBytesThroughBufferFlushAndDirectWrites() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ProtoBufferWriter w = new ProtoBufferWriter(out, 0); // buffer of 20
    byte[] raw = new byte[40];
    for (int i = 0; i < raw.length; i++) raw[i] = (byte) i;
    String longText = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx\uD83D\uDE00";
    // Tag 0x08 is field 1 shifted left three bits with varint wire type 0. 300 encodes as 0xAC
    // 0x02 because its low seven bits, 0x2C, get the continuation bit 0x80, and the remaining 300
    // >> 7 = 2 follows.
    w.writeUInt32(1, 300);
    // Tag 0x12 is field 2 with length-delimited type 2. The length 3 counts UTF-8 bytes, one for
    // 'h' and C3 A9 for é, not the two chars.
    w.writeString(2, "h\u00e9");           // in place, prefix reserved
    // The negative int32 is sign-extended to 64 bits, so it takes nine 0xFF bytes and a final 0x01
    // after tag 0x18.
    w.writeInt32(3, -1);                  // flush first, 10-byte varint
    // Tag 0x21 is field 4 with fixed 64-bit type 1, and the value follows as eight little-endian
    // bytes: 02 01, then six zeros.
    w.writeFixed64(4, 0x0102L);           // flush first
    // No tag or length is written here, so the 40 raw bytes appear verbatim in the expected
    // output.
    w.writeBytes(raw, 0, raw.length);     // fills, flushes, rest straight to out
    // Forty ASCII bytes plus four for the surrogate pair give the length 44 after tag 0x2A.
    w.writeString(5, longText);           // temporary array, then straight to out
    // Bytes still held in the buffer reach out only after this flush, and the comparison below
    // depends on that.
    w.flushBuffer();

    ByteArrayOutputStream expected = new ByteArrayOutputStream();
    expected.write(bytes(0x08, 0xAC, 0x02, 0x12, 0x03, 0x68, 0xC3, 0xA9, 0x18));
    expected.write(bytes(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01));
    expected.write(bytes(0x21, 0x02, 0x01, 0, 0, 0, 0, 0, 0));
    expected.write(raw);
    expected.write(bytes(0x2A, 44));
    expected.write(longText.getBytes(StandardCharsets.UTF_8));
    assertArrayEquals(expected.toByteArray(), out.toByteArray());
    // totalWritten counts every byte handed on, whether buffered or direct, so it must match what
    // the stream received.
    assertEquals(out.size(), w.totalWritten);

    out.reset();
    ProtoBufferWriter big = new ProtoBufferWriter(out, 200);
    String fifty = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
    big.writeString(1, fifty);            // prefix widths differ: exact length first
    big.writeString(2, "a\uD800");        // unpaired surrogate: lossy bytes after the tag
    big.flushBuffer();
    expected.reset();
    expected.write(bytes(0x0A, 50));
    expected.write(fifty.getBytes(StandardCharsets.UTF_8));
    // The lone surrogate is written as the single byte '?', so the length prefix is 2.
    expected.write(bytes(0x12, 0x02, 'a', '?'));
    assertArrayEquals(expected.toByteArray(), out.toByteArray());
  }

  /**
   * Equal keys must hash equally, but not the reverse. Changing only the Extras breaks equality
   * while the hash stays the same, and a null LocalRequestInfo is compared without failing.
   */
  @Test
  public void adRequestKeyComparesAllPartsButHashesWithoutExtras() {
    TimingSpec timing = new TimingSpec();
    LocalRequestInfo info = new LocalRequestInfo();
    Signals signals = new Signals();
    MediationInfo mediation = new MediationInfo();
    Extras extras = new Extras();
    AdRequestKey key = new AdRequestKey("unit", timing, info, signals, mediation, extras);
    // new String gives a distinct but equal instance, so the unit id is compared by equals, not
    // identity.
    AdRequestKey same = new AdRequestKey(new String("unit"), timing, info, signals, mediation, extras);
    AdRequestKey otherExtras = new AdRequestKey("unit", timing, info, signals, mediation, new Extras());
    AdRequestKey noInfo = new AdRequestKey("unit", timing, null, signals, mediation, extras);

    assertEquals(key, same);
    assertEquals(key.hashCode(), same.hashCode());
    assertNotEquals(key, otherExtras);
    assertEquals(key.hashCode(), otherExtras.hashCode());
    assertNotEquals(key, noInfo);
    assertEquals(noInfo, new AdRequestKey("unit", timing, null, signals, mediation, extras));
  }

  @Test
  public void appOpenSignalAddsKeysByItsFlags() {
    // A versionCode equal to this flag value, 50, still gets app_open_version into the bundle.
    FlagRegistry.instance.flags.put(FlagDefinitions.appOpenVersionThreshold, 50);
    FlagRegistry.instance.flags.put(FlagDefinitions.appSwitchedEnabled, true);
    ClientInfo client = new ClientInfo();
    client.versionCode = 50;
    OrientationSpec landscape = new OrientationSpec();
    // Orientation 2 is reported under avo as "l".
    landscape.orientation = 2;
    Bundle bundle = new Bundle();
    new AppOpenSignal(landscape, client, false).appendTo(bundle);
    assertEquals("2", bundle.getString("app_open_version"));
    assertFalse(bundle.getBoolean("app_switched", true));
    assertEquals("l", bundle.getString("avo"));

    FlagRegistry.instance.flags.put(FlagDefinitions.appSwitchedEnabled, false);
    // With the version one below the flag, the app-switched flag off and no orientation, the
    // bundle stays empty, even though the constructor argument is now true.
    client.versionCode = 49;
    Bundle none = new Bundle();
    new AppOpenSignal(null, client, true).appendTo(none);
    assertTrue(none.isEmpty());
  }

  /**
   * Builds response data whose credentials JSON holds unit u1 and whose modifiedStatus is
   * non-empty, so the assertions can see what the collector copies.
   */
  private static AdapterResponseData response(String id, String name) throws Exception {
    AdapterResponseData data = new AdapterResponseData();
    data.responseId = id;
    data.adapterClassName = "com.example.Adapter";
    data.adapterName = name;
    data.modifiedStatus = "modified";
    data.adapterSettings = new JSONObject().put("unit", "u1");
    return data;
  }

  @Test
  public void adapterResponseCollectorKeepsFirstEntryPerKeyAndUpdatesIt() throws Exception {
    FlagRegistry.instance.flags.put(Flags.USE_RESPONSE_ID, true);
    FlagRegistry.instance.flags.put(Flags.INCLUDE_SOURCE_DETAILS, false);
    FlagRegistry.instance.flags.put(Flags.TRACK_WINNING_ADAPTER, true);
    AdapterResponseCollector collector = new AdapterResponseCollector("collector");
    AdapterResponseData first = response("r1", "first");
    // Only the first info for key r1 enters the list. The second r1 is ignored, so its name never
    // appears.
    collector.addAdapterResponseInfo(first, 0);
    collector.addAdapterResponseInfo(response("r1", "second"), 0);
    collector.addAdapterResponseInfo(response("r2", "late"), 5); // bad index: in the map only

    assertEquals(1, collector.responseList.size());
    assertEquals(2, collector.responseMap.size());
    AdapterResponseInfo info = (AdapterResponseInfo) collector.responseList.get(0);
    assertEquals("first", info.adapterName);
    assertEquals("u1", info.credentials.getString("unit"));
    // The non-empty modifiedStatus of the data arrives as an empty string with these flag values.
    assertEquals("", info.modifiedStatus);

    AdErrorParcel error = new AdErrorParcel();
    // Updating by key r1 writes the latency and the error into the listed info and, with the last
    // argument true, makes it the winning response.
    collector.updateAdapterResponseInfo(response("r1", "again"), 30L, error, true);
    // The unknown key r9 leaves the latency at 30 and the winner from the previous call unchanged.
    collector.updateAdapterResponseInfo(response("r9", "unknown"), 40L, null, true);
    assertEquals(30L, info.latencyMillis);
    assertSame(error, info.error);
    assertSame(info, collector.winningResponse);
    assertEquals("again", collector.firstResponse.adapterName);
  }

  @Test
  public void flagListCreatorReadsTheSafeParcelLayoutAndSkipsUnknownFields() {
    Parcel parcel = Parcel.obtain();
    // A header whose high 16 bits are all set means its size follows in the next int. That int is
    // written as 0 here and patched once the end is known.
    parcel.writeInt(0xffff0000 | 20293);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    // Field 2 carries size 4 in its high half, and the int 1 it holds is read back as flag true.
    parcel.writeInt((4 << 16) | 2);
    parcel.writeInt(1);
    // The reader does not know field 7, so it must skip those four bytes by their size.
    parcel.writeInt((4 << 16) | 7);
    parcel.writeInt(99);
    // Field 3 uses the extended form again because a string list has variable length.
    parcel.writeInt(0xffff0000 | 3);
    parcel.writeInt(0);
    int listStart = parcel.dataPosition();
    parcel.writeStringList(Arrays.asList("a", "b"));
    int end = parcel.dataPosition();
    // Each size is written over its placeholder, which sits four bytes before the position
    // recorded after it.
    parcel.setDataPosition(listStart - 4);
    parcel.writeInt(end - listStart);
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(0);

    FlagList read = (FlagList) new FlagListCreator().createFromParcel(parcel);
    assertTrue(read.flag);
    assertEquals(Arrays.asList("a", "b"), read.list);
    // The reader must leave the parcel exactly at the object's end, having consumed the whole
    // object.
    assertEquals(end, parcel.dataPosition());
  }

  @Test
  public void preferenceRegistryKeepsOneWatcherPerFile() {
    PreferenceRegistry registry = new PreferenceRegistry(context, new PreferenceConfig());
    registry.registerPreferences("ads");
    PreferenceWatcher watcher = registry.listeners.get("ads");
    // A repeated registration must reuse the existing watcher, while a different file name adds a
    // second watcher.
    registry.registerPreferences("ads");
    registry.registerPreferences("__default__");
    assertSame(watcher, registry.listeners.get("ads"));
    assertEquals(2, registry.listeners.size());
  }

  @Test
  public void mediationStatsWriterStoresOneStatsRowPerLiveSession() {
    SQLiteDatabase db = new StatsDatabase(context).getWritableDatabase();
    AdSessionContext session = new AdSessionContext();
    session.context = context;
    session.counters.sessionId = 7;
    session.counters.startTimestamp = 100;
    session.counters.endTimestamp = 200;
    session.counters.eventCount = 3;
    ArrayList<Integer> items = new ArrayList<>(List.of(5));
    // The items list [5] is serialized before the counters, so the hex starts with 08 05: field 1
    // as a varint holding 5.
    MediationStatsWriter writer = new MediationStatsWriter(new StatsCollector(session), true, items, null, null);

    assertNull(writer.execute(db));
    assertEquals(7, DatabaseUtils.longForQuery(db, "SELECT session_id FROM stats", null));
    assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT value FROM state WHERE name = 'enabled'", null));
    String stats = DatabaseUtils.stringForQuery(db, "SELECT hex(data) FROM stats", null);
    assertTrue(stats, stats.startsWith("0805"));             // items first
    // By protobuf rules, 20 64 is field 4 holding 100, and 28 C8 01 is field 5 holding 200, since
    // 200 - 128 = 0x48 gains the continuation bit and 1 follows. 30 03 is field 6 holding 3.
    assertTrue(stats, stats.contains("206428C8013003"));     // start 100, end 200, 3 events

    // Once the session is stopped, a second execute must not add another stats row.
    session.stopped = true;
    writer.execute(db);
    assertEquals(1, DatabaseUtils.queryNumEntries(db, "stats"));

    IOException failure = new IOException();
    Object[] seen = new Object[1];
    // This writer holds a failure, and accept must hand that same exception to the listener as its
    // error argument.
    new MediationStatsWriter(new AdRequestParams(), null, null, failure, true)
        .accept((AdEventListener) (params, response, errorInfo, error, enabled) -> seen[0] = error);
    assertSame(failure, seen[0]);
  }

  /**
   * Sends one transaction to the stub as a remote caller would: the interface token first, then an
   * optional binder wrapping the object. It returns null when the stub rejects the code and
   * rethrows any exception written into the reply.
   */
  private static Parcel call(Binder stub, int code, Object wrapped) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    if (wrapped != null) data.writeStrongBinder(ObjectWrapper.wrap(wrapped).asBinder());
    if (!stub.transact(code, data, reply, 0)) return null;
    reply.readException();
    return reply;
  }

  @Test
  public void binderStubAnswersAndProxySendsTheirTransactionCodes() throws Exception {
    View[] clicked = new View[1];
    AdMapperDelegate mapper = new AdMapperDelegate() {
      @Override public void handleClick(View view) {
        clicked[0] = view;
      }
    };
    mapper.headline = "Headline";
    mapper.overrideClickHandling = true;
    NativeMapperAdapter stub = new NativeMapperAdapter(mapper);
    // Code 2 answers with the headline string, code 8 with -1.0 for this mapper, and code 17 with
    // 1 because overrideClickHandling is true.
    assertEquals("Headline", call(stub, 2, null).readString());
    assertEquals(-1.0, call(stub, 8, null).readDouble(), 0);
    assertEquals(1, call(stub, 17, null).readInt());
    View view = new View(context);
    // Code 22 unwraps the passed view and hands it to handleClick.
    call(stub, 22, view);
    assertSame(view, clicked[0]);
    // An unknown code makes transact return false.
    assertNull(call(stub, 99, null));

    List<Integer> codes = new ArrayList<>();
    // The fake remote checks the overlay interface token on each call and records the code, so
    // both the codes the proxy sends and its reply parsing can be checked.
    Binder remote = new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        codes.add(code);
        reply.writeNoException();
        if (code == 11) reply.writeInt(1);
        if (code == 6) {
          Bundle saved = new Bundle();
          saved.putString("k", "v");
          // The leading 1 marks a bundle as present, and the proxy must read it before the bundle
          // itself.
          reply.writeInt(1);
          saved.writeToParcel(reply, 0);
        }
        return true;
      }
    };
    AdOverlayProxy proxy = new AdOverlayProxy(remote);
    proxy.onPause();
    Bundle state = new Bundle();
    proxy.onSaveInstanceState(state);
    assertTrue(proxy.allowsBackNavigation());
    // onPause, onSaveInstanceState and allowsBackNavigation send 5, 6 and 11 in call order, and
    // the returned bundle's entries end up in the caller's state.
    assertEquals(List.of(5, 6, 11), codes);
    assertEquals("v", state.getString("k"));
  }
}
