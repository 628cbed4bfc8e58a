/*
 * Removes a favorite when the dialog button is tapped: every Favorite row with this path is
 * deleted, a toast confirms it, the dialog closes and the fragment refreshes.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.lanbetec.iosgallery.R;

public class RemoveFavoriteClickListener implements View.OnClickListener {
    public final MediaFragment fragment;
    public final String path;
    public final Dialog dialog;

    public RemoveFavoriteClickListener(MediaFragment fragment, String path, Dialog dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Doubling single quotes writes a path such as a'b as the literal 'a''b', so it still
        // matches the stored value.
        fragment.albumDatabase.execute(
                "delete from Favorite where Path='" + String.valueOf(path).replace("'", "''") + "'");
        Toast.makeText(fragment.getActivity(), R.string.unfavorite, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        fragment.refresh();
    }
}
