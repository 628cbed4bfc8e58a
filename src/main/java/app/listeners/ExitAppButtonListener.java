/*
 * Exit button handler: a click calls System.exit(0) to end the process, followed by finishAffinity
 * on the main activity for its task's activities.
 */
package app.listeners;

import android.view.View;

import com.lanbetec.iosgallery.activity.MainActivity;

public class ExitAppButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAppButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    @Override
    public void onClick(View v) {
        System.exit(0);
        this.activity.finishAffinity();
    }
}
