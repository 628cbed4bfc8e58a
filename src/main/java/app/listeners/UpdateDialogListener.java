/*
 * Sends the user from the splash screen's update dialog to this app's store listing when the
 * dialog's button is clicked.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanbetec.iosgallery.activity.SplashActivity;

public class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public UpdateDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the app's store listing through the market scheme, or the web page when no store app
     * handles it.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The listing is keyed by the running app's own package name, so it follows whatever id
        // the build gives the app.
        String packageName = activity.getPackageName();
        try {
            // The market scheme is tried first; an ActivityNotFoundException means no installed
            // app claims it, and the catch then opens the same listing as a web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
