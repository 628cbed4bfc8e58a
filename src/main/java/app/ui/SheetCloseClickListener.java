package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.a_2;

/**
 * Dismisses the sheet on click. The fragment parameter is ignored.
 */
public class SheetCloseClickListener implements View.OnClickListener {
    public final a_2 sheet;

    public SheetCloseClickListener(GalleryFragment fragment, a_2 sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
