/*
 * Click handler that dismisses the dialog given at construction, whichever view it is attached to.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.iosgallery.activity.MainActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
