package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dismisses the given BottomSheetDialog sheet on click. The fragment argument is not stored.
 */
public class SheetDismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public SheetDismissClickListener(GalleryFragment fragment, BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
