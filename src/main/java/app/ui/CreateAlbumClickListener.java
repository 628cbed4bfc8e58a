/*
 * Adds the selected media to an album when the sheet's button is tapped. A new album first gets a
 * marker row with null media fields and zero date and size. Each selected item then gets its own
 * row in the same Album table, holding name, id, path, date and size. After the sheet is
 * dismissed, the affected views are reloaded: the album at position when one is given, the album
 * by name while the empty view shows, and finally the album list for both adapters.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import app.model.MediaItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CreateAlbumClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;
    public final boolean albumExists;
    public final String albumName;
    public final ArrayList selectedItems;
    public final BottomSheetDialog dialog;
    public final int position;

    public CreateAlbumClickListener(GalleryFragment fragment, boolean albumExists, String albumName,
                                    ArrayList selectedItems, BottomSheetDialog dialog, int position) {
        this.fragment = fragment;
        this.albumExists = albumExists;
        this.albumName = albumName;
        this.selectedItems = selectedItems;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Skipped when the caller reports that the album exists, so adding to an existing album
        // writes only the item rows.
        if (!albumExists) {
            fragment.albumDatabase.execute("insert into Album values(null,'"
                    + String.valueOf(albumName).replace("'", "''") + "',null,null,0,0)");
        }
        // An empty selection writes no item rows, which leaves a new album with only its marker
        // row.
        if (selectedItems.size() != 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                MediaItem item = (MediaItem) selectedItems.get(i);
                fragment.albumDatabase.execute("insert into Album values(null,'"
                        + String.valueOf(albumName).replace("'", "''") + "','"
                        + String.valueOf(item.id).replace("'", "''") + "','"
                        + String.valueOf(item.path).replace("'", "''") + "'," + item.date + "," + item.size + ")");
                Log.e("~~~", albumName);
            }
        }
        dialog.dismiss();
        // Uses the album count as it stands before the reload at the end of this method.
        fragment.albumIndicator.setSelectedPosition(fragment.albums.size() - 1);
        // With position -1 this block is skipped, and the grid, pager and thumbnails keep their
        // current lists.
        if (position != -1) {
            fragment.albumMedia = fragment.loadAlbumMedia(fragment.albums.get(position).name);
            fragment.photoGridAdapter.items = fragment.albumMedia;
            fragment.photoGridAdapter.notifyDataSetChanged();
            fragment.mediaPagerAdapter.setMedia(fragment.albumMedia);
            fragment.bucketMedia = fragment.loadBucketMedia(position);
            fragment.thumbnailAdapter.items = fragment.bucketMedia;
            fragment.thumbnailAdapter.notifyDataSetChanged();
            fragment.mediaIndicator.setSelectedPosition(fragment.albumMedia.size());
            fragment.applyLayout(fragment.albumMedia, 2);
        }
        if (fragment.emptyView.getVisibility() == View.VISIBLE) {
            fragment.albumMedia = fragment.loadAlbumMedia(albumName);
            fragment.photoGridAdapter.items = fragment.albumMedia;
            fragment.photoGridAdapter.notifyDataSetChanged();
            fragment.refreshMediaView(fragment.albumMedia);
            fragment.applyLayout(fragment.albumMedia, 2);
        }
        fragment.loadAlbums(fragment.getContext());
        fragment.bucketAdapter.setItems(fragment.albums);
        fragment.albumAdapter.setAlbums(fragment.albums);
    }
}
