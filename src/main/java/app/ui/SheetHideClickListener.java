package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.a_2;

/**
 * Dismisses the sheet on click. The fragment argument is not kept.
 */
public class SheetHideClickListener implements View.OnClickListener {
    public final a_2 dialog;

    public SheetHideClickListener(GalleryFragment fragment, a_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
