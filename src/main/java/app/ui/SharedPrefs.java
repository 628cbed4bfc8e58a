/*
 * Static helpers that open a named preferences file in the given mode, write one value under the
 * key and commit it before returning.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {
    public static void putIntPreference(Context context, String name, int mode, String key, int value) {
        SharedPreferences pref = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor prefsEditor = pref.edit();
        prefsEditor.putInt(key, value);
        // commit writes synchronously and returns a success flag, which is ignored here.
        prefsEditor.commit();
    }

    /**
     * Writes one String the same way.
     */
    public static void putStringPreference(Context context, String name, int mode, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor prefsEditor = pref.edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }
}
