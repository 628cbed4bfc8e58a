/*
 * Click handler that exits the app: System.exit(0) ends the process, then the main activity's
 * finishAffinity is called.
 */
package app.listeners;

import android.view.View;

import com.lanbetec.iosgallery.activity.MainActivity;

public class ExitAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        System.exit(0);
        activity.finishAffinity();
    }
}
