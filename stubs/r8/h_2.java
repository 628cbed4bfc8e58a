package r8;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.regex.Pattern;

/**
 * Stand-in for Remote Config's value reader: c holds the activated values, d the
 * defaults; e and f are the patterns of true and false.
 */
public class h_2 {

    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient c;
    public final ConfigCacheClient d;

    public h_2(ConfigCacheClient activated, ConfigCacheClient defaults) {
        c = activated;
        d = defaults;
    }

    /** The value of key as a Long, or null when absent or not a number. */
    public static Long c(ConfigCacheClient cache, String key) {
        try {
            return Long.valueOf(cache.values.get(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The value of key, or null when absent. */
    public static String d(ConfigCacheClient cache, String key) {
        return cache.values.get(key);
    }

    /** The values a read came from. */
    public static ConfigCacheClient b(ConfigCacheClient cache) {
        return cache;
    }

    /** Tells listeners that key was read from values; there are none here. */
    public void a(String key, ConfigCacheClient values) {
    }

    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
