/*
 * Closes the bottom sheet dialog passed to the constructor when its attached view is clicked, with
 * no other effect.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetHideClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SheetHideClickListener(GalleryFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
