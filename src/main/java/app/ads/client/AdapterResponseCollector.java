/*
 * Records one AdapterResponseInfo per adapter response and later fills in its outcome. Entries are
 * keyed by response id when USE_RESPONSE_ID is on and by adapter class name otherwise, and each is
 * stored both in responseMap and at a caller-chosen position in responseList. An update only
 * changes an entry whose key was added first; updates for unknown keys are ignored.
 */
package app.ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import client.AdErrorParcel;
import client.AdapterResponseInfo;
import client.FlagStore;
import runtime.AdsRuntime;

public final class AdapterResponseCollector {
    public AdRequest currentRequest = null;
    public AdapterResponseData firstResponse = null;
    public AdapterResponseInfo winningResponse = null;
    /**
     * Map values are the same objects placed in responseList, so changes made through the map show
     * in the list too.
     */
    public final Map responseMap = Collections.synchronizedMap(new HashMap<>());
    public final List responseList = Collections.synchronizedList(new ArrayList<>());
    public final String adapterName;

    public AdapterResponseCollector(String name) {
        this.adapterName = name;
    }

    /**
     * The index must lie between 0 and the current list size; an out-of-range index is reported
     * rather than thrown, yet the map still gets the entry, so map and list can then differ.
     */
    public final synchronized void addAdapterResponseInfo(AdapterResponseData adapterResponse, int index) {
        Flag flag = Flags.USE_RESPONSE_ID;
        String dataId;
        if ((Boolean) FlagStore.instance.flagReader.read(flag)) {
            dataId = adapterResponse.responseId;
        } else {
            dataId = adapterResponse.adapterClassName;
        }

        // A key already present is left untouched, so only the first add for a given response id
        // or class name counts.
        if (!this.responseMap.containsKey(dataId)) {
            Bundle bundle = new Bundle();
            // Copies every adapter setting into the Bundle as a string; a key whose value
            // getString cannot return is left out.
            Iterator<String> it = adapterResponse.adapterSettings.keys();

            while (it.hasNext()) {
                String name = it.next();

                try {
                    bundle.putString(name, adapterResponse.adapterSettings.getString(name));
                } catch (JSONException ignored) {
                    // unreadable entries are skipped
                }
            }

            String modifiedStatus = "";
            String publicInfo = "";
            String privateInfo = "";
            String privateInfoVersion = "";
            Flag flag1 = Flags.INCLUDE_SOURCE_DETAILS;
            // With this flag off, the four source-detail values stay empty strings rather than
            // null.
            if ((Boolean) FlagStore.instance.flagReader.read(flag1)) {
                modifiedStatus = adapterResponse.modifiedStatus;
                publicInfo = adapterResponse.publicInfo;
                privateInfo = adapterResponse.privateInfo;
                privateInfoVersion = adapterResponse.privateInfoVersion;
            }

            // Latency starts at 0 and the error at null until updateAdapterResponseInfo fills them
            // in.
            AdapterResponseInfo responseInfo = new AdapterResponseInfo(adapterResponse.adapterName, 0L, null, bundle, modifiedStatus, publicInfo, privateInfo, privateInfoVersion);

            try {
                this.responseList.add(index, responseInfo);
            } catch (IndexOutOfBoundsException e) {
                com.google.android.gms.internal.ads.RuntimeState state = AdsRuntime.INSTANCE.sharedState;
                com.google.android.gms.internal.ads.ErrorReporter.create(state.context, state.info).report(e, "AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation");
            }

            this.responseMap.put(dataId, responseInfo);
        }
    }

    public final void updateAdapterResponseInfo(AdapterResponseData adapterResponse, long latency, AdErrorParcel adError, boolean isTimeout) {
        Flag flag = Flags.USE_RESPONSE_ID;
        FlagStore flagStore = FlagStore.instance;
        String dataId;
        if ((Boolean) flagStore.flagReader.read(flag)) {
            dataId = adapterResponse.responseId;
        } else {
            dataId = adapterResponse.adapterClassName;
        }

        if (this.responseMap.containsKey(dataId)) {
            // Only the first update whose key was added sets firstResponse; later updates keep it.
            if (this.firstResponse == null) {
                this.firstResponse = adapterResponse;
            }

            AdapterResponseInfo responseInfo = (AdapterResponseInfo) this.responseMap.get(dataId);
            responseInfo.latencyMillis = latency;
            responseInfo.error = adError;
            Flag flag1 = Flags.TRACK_WINNING_ADAPTER;
            // Each qualifying call replaces winningResponse, so when several qualify the last one
            // is kept.
            if ((Boolean) flagStore.flagReader.read(flag1) && isTimeout) {
                this.winningResponse = responseInfo;
            }

        }
    }
}
