/*
 * Renames the album at position when the dialog's confirm button is tapped. An empty name shows a
 * toast, and a name any album already uses bounces the given titleView; in both cases the dialog
 * stays open. Otherwise every Album row with the old name is updated, the adapters and lists are
 * reloaded, and the fragment's title shows the new name.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.model.Album;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanbetec.iosgallery.R;

public class RenameAlbumClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;
    public final EditText nameInput;
    public final TextView titleView;
    public final Dialog dialog;
    public final int position;

    public RenameAlbumClickListener(GalleryFragment fragment, EditText nameInput, TextView titleView,
                                    Dialog dialog, int position) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.titleView = titleView;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String newName = nameInput.getText().toString();
        if (newName.equals("")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.please_enter_a_name_for_new_album), Toast.LENGTH_SHORT).show();
            return;
        }
        for (Album album : fragment.albums) {
            // The album being renamed is in this list too, so changing only letter case, such as
            // Trip to trip, is rejected as a duplicate; albums with a null name are skipped.
            if (album.name != null && album.name.toLowerCase().equals(newName.toLowerCase())) {
                titleView.setVisibility(View.VISIBLE);
                // The bounce lasts 100 ms and repeats once, and it plays on the titleView passed
                // in, not on fragment.titleView.
                YoYo.with(Techniques.Bounce).duration(100).repeat(1).playOn(titleView);
                return;
            }
        }
        dialog.dismiss();
        // The old name is read from fragment.albums before the reloads below run, and matching by
        // name renames the marker row and all member rows at once.
        fragment.albumDatabase.execute("update Album set AlbumName='" + newName.replace("'", "''")
                + "' where AlbumName='" + String.valueOf(fragment.albums.get(position).name).replace("'", "''")
                + "'");
        fragment.albumAdapter.originalAlbums = fragment.albumAdapter.albums = fragment.loadAlbums(fragment.getContext());
        fragment.albumAdapter.notifyDataSetChanged();
        fragment.bucketAdapter.items = fragment.bucketAdapter.folderItemsListAll = fragment.loadAlbums(fragment.getContext());
        fragment.bucketAdapter.notifyDataSetChanged();
        fragment.albumIndicator.setSelectedPosition(fragment.albums.size() - 1);
        fragment.albumMedia = fragment.loadAlbumMedia(newName);
        fragment.photoGridAdapter.items = fragment.albumMedia;
        fragment.photoGridAdapter.notifyDataSetChanged();
        fragment.mediaPagerAdapter.setMedia(fragment.albumMedia);
        fragment.bucketMedia = fragment.loadBucketMedia(position);
        fragment.thumbnailAdapter.items = fragment.bucketMedia;
        fragment.thumbnailAdapter.notifyDataSetChanged();
        fragment.mediaIndicator.setSelectedPosition(fragment.albumMedia.size());
        fragment.titleView.setText(newName);
    }
}
