/*
 * Removes the media item shown in the pager from the named album when the sheet's button is
 * tapped. The pager's current index picks the item in fragment.albumMedia whose row is deleted.
 * The grid and both album lists are then reloaded, and the album is found again by name, ignoring
 * case. The pager, thumbnails and indicator are rebuilt from the album's new media, and the pager
 * moves back near the old index.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.lanbetec.iosgallery.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DeleteAlbumItemClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;
    public final String albumName;
    public final BottomSheetDialog dialog;

    public DeleteAlbumItemClickListener(GalleryFragment fragment, String albumName, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.albumName = albumName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Read before the delete and the adapter reset below, so the old index is still there for
        // restoring the page.
        int position = fragment.mediaPager.getCurrentItem();
        fragment.albumDatabase.execute("delete from Album where AlbumName='"
                + String.valueOf(albumName).replace("'", "''") + "' and idMedia='"
                + String.valueOf(fragment.albumMedia.get(fragment.mediaPager.getCurrentItem()).id).replace("'", "''")
                + "'");
        fragment.photoGridAdapter.items = fragment.loadAlbumMedia(albumName);
        fragment.photoGridAdapter.notifyDataSetChanged();
        // Both fields share the list from this load, and the bucket adapter's two fields share a
        // second one.
        fragment.albumAdapter.originalAlbums = fragment.albumAdapter.albums = fragment.loadAlbums(fragment.getContext());
        fragment.albumAdapter.notifyDataSetChanged();
        fragment.bucketAdapter.items = fragment.bucketAdapter.folderItemsListAll = fragment.loadAlbums(fragment.getContext());
        fragment.bucketAdapter.notifyDataSetChanged();
        int foundPosition = -1;
        for (int i = 0; i < fragment.albums.size(); i++) {
            if (fragment.albums.get(i).name.equalsIgnoreCase(albumName)) {
                foundPosition = i;
                break;
            }
        }
        fragment.albumMedia = fragment.loadAlbumMedia(fragment.albums.get(foundPosition).name);
        fragment.photoGridAdapter.items = fragment.albumMedia;
        fragment.photoGridAdapter.notifyDataSetChanged();
        fragment.mediaPagerAdapter.setMedia(fragment.albumMedia);
        // Setting the adapter again makes the pager rebuild its pages from the shortened list.
        fragment.mediaPager.setAdapter(fragment.mediaPagerAdapter);
        fragment.bucketMedia = fragment.loadBucketMedia(foundPosition);
        fragment.thumbnailAdapter.items = fragment.bucketMedia;
        fragment.thumbnailAdapter.notifyDataSetChanged();
        fragment.mediaIndicator.setSelectedPosition(fragment.albumMedia.size());
        // The pager steps back one only when the old index exceeds the new size: index 3 with 2
        // items left gives 2, and index 1 with 2 items left stays 1.
        if (position > fragment.albumMedia.size()) {
            fragment.mediaPager.setCurrentItem(position - 1);
        } else {
            fragment.mediaPager.setCurrentItem(position);
        }
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        fragment.applyLayout(fragment.albumMedia, 2);
    }
}
