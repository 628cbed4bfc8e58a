/*
 * Reads the force-update flag from the app's private "ADS_PREFS" preferences file through the
 * application-wide context. The editor is opened once here and kept for later writes.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanbetec.iosgallery.activity.MyApp;

public class ForceUpdatePrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public ForceUpdatePrefs() {
        prefs = MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Returns false when "force_update" has never been stored. The result is never null, because a
     * primitive default is passed in and boxed.
     */
    public Boolean isForceUpdate() {
        return prefs.getBoolean("force_update", false);
    }

}
