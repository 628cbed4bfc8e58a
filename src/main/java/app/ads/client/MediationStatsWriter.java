package app.ads.client;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.sb;

import java.io.IOException;
import java.util.ArrayList;

import runtime.AdsRuntime;
import storage.StatsDatabase;

/**
 * Two unrelated roles share these Object fields. The first constructor serves execute and the
 * second serves dispatch; calling the other method fails with ClassCastException.
 */
public final class MediationStatsWriter implements DatabaseTask, ResultConsumer {
    public final Object items;
    public final Object source;
    public final boolean enabled;
    public final Object config;
    public final Object info;

    public MediationStatsWriter(final StatsCollector source, final boolean enabled, final ArrayList items, final h1_2 info, final k1_2 config) {
        this.source = source;
        this.enabled = enabled;
        this.items = items;
        this.info = info;
        this.config = config;
    }

    public MediationStatsWriter(final AdRequestParams requestParams, final AdResponse response, final AdErrorInfo errorInfo, final IOException error, final boolean enabled) {
        this.source = requestParams;
        this.items = response;
        this.info = errorInfo;
        this.config = error;
        this.enabled = enabled;
    }

    @Override
    public final Object execute(final Object o) {
        final StatsCollector source = (StatsCollector) this.source;
        final boolean enabled = this.enabled;
        final ArrayList list = (ArrayList) this.items;
        final h1_2 info = (h1_2) this.info;
        final k1_2 config = (k1_2) this.config;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
        // Nothing is built or stored once the session is stopped. null is returned either way.
        if (!source.session.isStopped()) {
            final AdSessionContext session = source.session;
            final sb builder = j1_2.G();
            // Every setter on builder.o is preceded by builder.g(); keep that pairing when adding
            // fields.
            builder.g();
            j1_2.P((j1_2) builder.o, list);
            final ContentResolver contentResolver = session.context.getContentResolver();
            // A missing setting reads as 0, that is off.
            final int airplaneMode = AdSessionContext.toFlag(Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0);
            builder.g();
            j1_2.y((j1_2) builder.o, airplaneMode);
            final AdsRuntime adsRuntime = AdsRuntime.INSTANCE;
            final int networkType = adsRuntime.deviceInfo.getNetworkType(session.context, session.networkSource);
            builder.g();
            j1_2.z((j1_2) builder.o, networkType);
            final SessionCounters startCounters = session.counters;
            long startTimestamp;
            // Each counter is read under its own lock. The end timestamp is read under the
            // counters monitor as well.
            synchronized (startCounters.startLock) {
                startTimestamp = startCounters.startTimestamp;
            }
            builder.g();
            j1_2.N((j1_2) builder.o, startTimestamp);
            final SessionCounters endCounters = session.counters;
            long endTimestamp;
            synchronized (endCounters) {
                synchronized (endCounters.endLock) {
                    endTimestamp = endCounters.endTimestamp;
                }
            }
            builder.g();
            j1_2.O((j1_2) builder.o, endTimestamp);
            final SessionCounters countCounters = session.counters;
            int eventCount;
            synchronized (countCounters.countLock) {
                eventCount = countCounters.eventCount;
            }
            builder.g();
            j1_2.R((j1_2) builder.o, eventCount);
            builder.g();
            j1_2.S((j1_2) builder.o, config);
            builder.g();
            j1_2.Q((j1_2) builder.o, info);
            final int requestType = session.requestType;
            builder.g();
            j1_2.A((j1_2) builder.o, requestType);
            final int enabledFlag = AdSessionContext.toFlag(enabled);
            builder.g();
            j1_2.a0((j1_2) builder.o, enabledFlag);
            final long sessionId = session.counters.getSessionId();
            builder.g();
            j1_2.T((j1_2) builder.o, sessionId);
            final long now = adsRuntime.clock.currentTimeMillis();
            builder.g();
            j1_2.M((j1_2) builder.o, now);
            final int wifiOn = AdSessionContext.toFlag(Settings.Global.getInt(session.context.getContentResolver(), "wifi_on", 0) != 0);
            builder.g();
            j1_2.b0((j1_2) builder.o, wifiOn);
            final byte[] l = ((j1_2) builder.e()).L();
            // The state row is updated before the serialized stats are inserted under the current
            // session id.
            StatsDatabase.updateState(sqLiteDatabase, enabled, true);
            StatsDatabase.insertStats(sqLiteDatabase, source.session.counters.getSessionId(), l);
        }
        return null;
    }

    @Override
    public final void accept(final Object o) {
        final AdRequestParams adRequestParams = (AdRequestParams) this.source;
        final AdResponse adResponse = (AdResponse) this.items;
        final AdErrorInfo adErrorInfo = (AdErrorInfo) this.info;
        final IOException ex = (IOException) this.config;
        ((AdEventListener) o).onLoadError(adRequestParams, adResponse, adErrorInfo, ex, this.enabled);
    }
}
