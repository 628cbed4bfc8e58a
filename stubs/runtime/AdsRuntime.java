// Stand-in for pieces of the ads client library: the runtime singleton with its shared state, device info
// and clock.
package runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.ads.m3_2;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public final m3_2 sharedState = new m3_2();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final Clock clock = new Clock();

    public static final class DeviceInfo {
        /** The active network's ConnectivityManager type, or -1 with no network. */
        public int getNetworkType(Context context, Object source) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info == null ? -1 : info.getType();
        }
    }

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
