/*
 * Serves two unrelated roles through one set of Object fields, each filled by its own constructor.
 * Built with stats data, execute takes an SQLiteDatabase, copies the session's counters and device
 * state into a MediationStats protobuf, and stores the serialized bytes under the session id.
 * Built with a failed request, accept hands the stored request, response, error details and
 * exception to an AdEventListener. The casts in each method assume the matching constructor was
 * used.
 */
package app.ads.client;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.google.android.gms.internal.ads.MediationStats;
import com.google.android.gms.internal.ads.MessageLiteBuilder;
import com.google.android.gms.internal.ads.StatsConfig;
import com.google.android.gms.internal.ads.StatsInfo;

import java.io.IOException;
import java.util.ArrayList;

import runtime.AdsRuntime;
import storage.StatsDatabase;

public final class MediationStatsWriter implements DatabaseTask, ResultConsumer {
    /**
     * Field types depend on the constructor: items is the stats list or the AdResponse, source the
     * StatsCollector or AdRequestParams, config the StatsConfig or IOException, info the StatsInfo
     * or AdErrorInfo.
     */
    public final Object items;
    public final Object source;
    public final boolean enabled;
    public final Object config;
    public final Object info;

    /**
     * Constructor for the role used by execute; enabled goes both into the record and into the
     * stored state.
     */
    public MediationStatsWriter(final StatsCollector source, final boolean enabled, final ArrayList items, final StatsInfo info, final StatsConfig config) {
        this.source = source;
        this.enabled = enabled;
        this.items = items;
        this.info = info;
        this.config = config;
    }

    /**
     * Constructor for the role used by accept; the exception is kept in config and enabled becomes
     * the last onLoadError argument.
     */
    public MediationStatsWriter(final AdRequestParams requestParams, final AdResponse response, final AdErrorInfo errorInfo, final IOException error, final boolean enabled) {
        this.source = requestParams;
        this.items = response;
        this.info = errorInfo;
        this.config = error;
        this.enabled = enabled;
    }

    /**
     * Writes nothing once the session is stopped, and returns null in both cases, so callers get
     * no result value.
     */
    @Override
    public final Object execute(final Object o) {
        final StatsCollector source = (StatsCollector) this.source;
        final boolean enabled = this.enabled;
        final ArrayList list = (ArrayList) this.items;
        final StatsInfo info = (StatsInfo) this.info;
        final StatsConfig config = (StatsConfig) this.config;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
        if (!source.session.isStopped()) {
            final AdSessionContext session = source.session;
            final MessageLiteBuilder<MediationStats> builder = MediationStats.newBuilder();
            // Every setter on builder.instance is preceded by builder.g(); keep that pairing when adding
            // fields.
            builder.g();
            MediationStats.setItems(builder.instance, list);
            final ContentResolver contentResolver = session.context.getContentResolver();
            // A missing airplane-mode setting reads as 0 and so counts as off; the Wi-Fi setting
            // below is read the same way.
            final int airplaneMode = AdSessionContext.toFlag(Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
            builder.g();
            MediationStats.setAirplaneMode(builder.instance, airplaneMode);
            final AdsRuntime adsRuntime = AdsRuntime.INSTANCE;
            final int networkType = adsRuntime.deviceInfo.getNetworkType(session.context, session.networkSource);
            builder.g();
            MediationStats.setNetworkType(builder.instance, networkType);
            final SessionCounters startCounters = session.counters;
            long startTimestamp;
            // Each counter is copied while holding the lock object the counters expose for it; the
            // end timestamp takes the counters monitor first and endLock inside it.
            synchronized (startCounters.startLock) {
                startTimestamp = startCounters.startTimestamp;
            }
            builder.g();
            MediationStats.setStartTimestamp(builder.instance, startTimestamp);
            final SessionCounters endCounters = session.counters;
            long endTimestamp;
            synchronized (endCounters) {
                synchronized (endCounters.endLock) {
                    endTimestamp = endCounters.endTimestamp;
                }
            }
            builder.g();
            MediationStats.setEndTimestamp(builder.instance, endTimestamp);
            final SessionCounters countCounters = session.counters;
            int eventCount;
            synchronized (countCounters.countLock) {
                eventCount = countCounters.eventCount;
            }
            builder.g();
            MediationStats.setEventCount(builder.instance, eventCount);
            builder.g();
            MediationStats.setConfig(builder.instance, config);
            builder.g();
            MediationStats.setInfo(builder.instance, info);
            final int requestType = session.requestType;
            builder.g();
            MediationStats.setRequestType(builder.instance, requestType);
            final int enabledFlag = AdSessionContext.toFlag(enabled);
            builder.g();
            MediationStats.setEnabled(builder.instance, enabledFlag);
            final long sessionId = session.counters.getSessionId();
            builder.g();
            MediationStats.setSessionId(builder.instance, sessionId);
            // The record is stamped with the current clock time, separate from the session's own
            // start and end timestamps.
            final long now = adsRuntime.clock.currentTimeMillis();
            builder.g();
            MediationStats.setTimestamp(builder.instance, now);
            final int wifiOn = AdSessionContext.toFlag(Settings.Global.getInt(session.context.getContentResolver(), Settings.Global.WIFI_ON, 0) != 0);
            builder.g();
            MediationStats.setWifiOn(builder.instance, wifiOn);
            final byte[] l = builder.build().toByteArray();
            // The state row is updated before the serialized bytes are inserted, both on the
            // database passed to execute and keyed by the session id.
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
