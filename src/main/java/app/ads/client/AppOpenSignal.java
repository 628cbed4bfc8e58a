/*
 * Adds app-open request parameters to a Bundle, gated by two runtime flags and an optional
 * orientation spec. A key is left unwritten when its flag disables it or when the orientation is
 * absent or unrecognised.
 */
package app.ads.client;

import android.os.Bundle;

public final class AppOpenSignal implements BundleAppender {
    public final l4.OrientationSpec orientationSpec;
    public final ClientInfo clientInfo;
    public final boolean appSwitched;

    public AppOpenSignal(l4.OrientationSpec orientationSpec, ClientInfo clientInfo, boolean appSwitched) {
        this.orientationSpec = orientationSpec;
        this.clientInfo = clientInfo;
        this.appSwitched = appSwitched;
    }

    @Override
    public final void appendTo(Object obj) {
        Bundle bundle = (Bundle) obj;
        Flag versionFlag = FlagDefinitions.appOpenVersionThreshold;
        l4.FlagRegistry registry = l4.FlagRegistry.instance;
        // Marks the newer app-open version once the client's version code reaches the flag's
        // threshold; with a threshold of 5, for example, version codes 5 and above match.
        if (((Integer) registry.flags.get(versionFlag)).intValue() <= this.clientInfo.versionCode) {
            bundle.putString("app_open_version", "2");
        }
        Flag switchedFlag = FlagDefinitions.appSwitchedEnabled;
        if (((Boolean) registry.flags.get(switchedFlag)).booleanValue()) {
            bundle.putBoolean("app_switched", this.appSwitched);
        }
        l4.OrientationSpec orientationSpec = this.orientationSpec;
        if (orientationSpec != null) {
            int orientation = orientationSpec.orientation;
            // Only orientations 1 and 2 map to a value; any other number leaves avo unset.
            if (orientation == 1) {
                bundle.putString("avo", "p");
            } else if (orientation == 2) {
                bundle.putString("avo", "l");
            }
        }
    }
}
