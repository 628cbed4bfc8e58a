package r5;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;

/**
 * Stand-in for UMP's ConsentInformation implementation: a.b holds the status
 * under "consent_status" in the app's default preferences; b is the consent client.
 */
public class p0_2 implements ConsentInformation {

    public final Store a;
    public final s0_2 b;

    public p0_2(Context context) {
        a = new Store(context);
        b = new s0_2(a);
    }

    public static class Store {

        public final SharedPreferences b;

        public Store(Context context) {
            b = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }
}
