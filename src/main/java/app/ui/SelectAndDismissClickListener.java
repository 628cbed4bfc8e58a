/*
 * Selects the stored position in the media fragment and only then closes the dialog, so the
 * selection is applied before the dialog goes away.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class SelectAndDismissClickListener implements View.OnClickListener {
    public final MediaFragment fragment;
    public final int position;
    public final Dialog dialog;

    public SelectAndDismissClickListener(MediaFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.selectPosition(position);
        dialog.dismiss();
    }
}
