// Stand-in for pieces of the ads client library: the request key builder; build() gives the empty key.
package l4;

import app.ads.client.AdRequestKey;
import app.ads.client.Extras;
import app.ads.client.MediationInfo;
import app.ads.client.Signals;
import app.ads.client.TimingSpec;

public class KeyBuilder {
    public AdRequestKey build() {
        return new AdRequestKey("", new TimingSpec(), null, new Signals(), new MediationInfo(), new Extras());
    }
}
