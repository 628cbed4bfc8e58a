// Stand-in for pieces of the ads client library: the info kept for one adapter response.
package client;

import android.os.Bundle;

public class AdapterResponseInfo {
    public final String adapterName;
    public long latencyMillis;
    public AdErrorParcel error;
    public final Bundle credentials;
    public final String modifiedStatus;
    public final String publicInfo;
    public final String privateInfo;
    public final String privateInfoVersion;

    public AdapterResponseInfo(String adapterName, long latencyMillis, AdErrorParcel error, Bundle credentials, String modifiedStatus, String publicInfo, String privateInfo, String privateInfoVersion) {
        this.adapterName = adapterName;
        this.latencyMillis = latencyMillis;
        this.error = error;
        this.credentials = credentials;
        this.modifiedStatus = modifiedStatus;
        this.publicInfo = publicInfo;
        this.privateInfo = privateInfo;
        this.privateInfoVersion = privateInfoVersion;
    }
}
