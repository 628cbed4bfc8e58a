/*
 * Click handler that dismisses the bottom sheet dialog given at construction; each instance acts
 * on that one sheet and does nothing else on click.
 */
package app.listeners;

import android.view.View;

import com.lanbetec.iosgallery.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetDismissListener implements View.OnClickListener {


    public final BottomSheetDialog sheet;

    public BottomSheetDismissListener(MainActivity activity, BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
