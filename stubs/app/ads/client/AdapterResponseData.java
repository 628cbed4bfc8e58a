// Stand-in for pieces of the ads client library: one adapter's response data.
package app.ads.client;

import org.json.JSONObject;

public class AdapterResponseData {
    public String responseId;
    public String adapterClassName;
    public String adapterName;
    public String modifiedStatus;
    public String publicInfo;
    public String privateInfo;
    public String privateInfoVersion;
    public JSONObject adapterSettings = new JSONObject();
}
