// Stand-in for pieces of the ads client library: the listener of ad load events.
package app.ads.client;

import java.io.IOException;

public interface AdEventListener {
    void onLoadError(AdRequestParams params, AdResponse response, AdErrorInfo errorInfo, IOException error, boolean enabled);
}
