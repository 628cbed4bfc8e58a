package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.a_2;

/**
 * Dismisses the given a_2 sheet on click. The fragment argument is not stored.
 */
public class SheetDismissClickListener implements View.OnClickListener {
    public final a_2 sheet;

    public SheetDismissClickListener(GalleryFragment fragment, a_2 sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
