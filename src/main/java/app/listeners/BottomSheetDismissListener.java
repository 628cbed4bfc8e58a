package app.listeners;

import android.view.View;

import com.lanbetec.iosgallery.activity.MainActivity;
import com.google.android.material.bottomsheet.a_2;

public class BottomSheetDismissListener implements View.OnClickListener {


    public final a_2 sheet;

    /**
     * The activity argument is not stored; clicking only dismisses the given sheet.
     */
    public BottomSheetDismissListener(MainActivity activity, a_2 sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
