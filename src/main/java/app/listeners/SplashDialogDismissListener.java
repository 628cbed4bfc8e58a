/*
 * Click handler for a splash dialog: it dismisses the dialog first and then calls
 * SplashActivity.fetchRemoteConfig, so the splash flow resumes once the dialog is gone.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.iosgallery.activity.SplashActivity;

public class SplashDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SplashActivity activity;

    public SplashDialogDismissListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        SplashActivity.fetchRemoteConfig(activity);
    }
}
