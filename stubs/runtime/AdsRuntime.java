// Stand-in for pieces of the ads client library: the runtime singleton with its shared state, device info
// and clock (the library's DefaultClock).
package runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.RuntimeState;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public final RuntimeState sharedState = new RuntimeState();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final Clock clock = DefaultClock.getInstance();

    public static final class DeviceInfo {
        /** The active network's ConnectivityManager type, or -1 with no network. */
        public int getNetworkType(Context context, Object source) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info == null ? -1 : info.getType();
        }
    }
}
