/*
 * Dialog button handler for the splash screen that finishes SplashActivity on any press; neither
 * the dialog nor the button index i is examined.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lanbetec.iosgallery.activity.SplashActivity;

public class CloseSplashDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public CloseSplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
