/*
 * Saves the current media item as a favorite when the dialog button is tapped: one row goes into
 * the Favorite table, a toast confirms it, the dialog closes and the fragment refreshes.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.model.MediaItem;

import com.lanbetec.iosgallery.R;

public class AddFavoriteClickListener implements View.OnClickListener {
    public final MediaFragment fragment;
    public final MediaItem mediaItem;
    public final String path;
    public final Dialog dialog;

    public AddFavoriteClickListener(MediaFragment fragment, MediaItem mediaItem, String path, Dialog dialog) {
        this.fragment = fragment;
        this.mediaItem = mediaItem;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Integer division drops the last three digits, so 5,000,999 becomes 5,000, and the long
        // result is then narrowed to int.
        long longDate = (mediaItem.date / 1000);
        int mediumTime = (int) longDate;
        // Single quotes are doubled so a path such as a'b is written as the literal 'a''b'; the
        // values follow null in column order.
        fragment.albumDatabase.execute(
                "insert into Favorite values(null,'" + String.valueOf(path).replace("'", "''") + "'," + mediumTime
                        + "," + mediaItem.size + ",'" + String.valueOf(mediaItem.id).replace("'", "''") + "')");
        Toast.makeText(fragment.getActivity(), R.string.favorite, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        fragment.refresh();
    }
}
