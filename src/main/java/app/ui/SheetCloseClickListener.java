/*
 * Closes the bottom sheet passed to the constructor when the view it is attached to is clicked;
 * nothing else changes.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetCloseClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public SheetCloseClickListener(GalleryFragment fragment, BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
