/*
 * Removes the selected media from the album named in the title when the sheet's button is tapped.
 * One delete runs for each selected item, matching both the album name and the media id. The grid,
 * album list and bucket list are then reloaded and the empty state is updated. The album is looked
 * up again by exact name so that its media, pager and thumbnails can be rebuilt.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.lanbetec.iosgallery.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DeleteAlbumClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;
    public final BottomSheetDialog sheet;

    public DeleteAlbumClickListener(GalleryFragment fragment, BottomSheetDialog sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The title text is cast, so it must be a String instance rather than some other
        // CharSequence; it names the album whose rows are deleted.
        String albumTitle = (String) fragment.titleView.getText();
        for (int i = 0; i < fragment.selectedItems.size(); i++) {
            fragment.albumDatabase.execute("delete from Album where AlbumName='" + albumTitle.replace("'", "''")
                    + "' and idMedia='" + String.valueOf(fragment.selectedItems.get(i).id).replace("'", "''") + "'");
        }
        fragment.photoGridAdapter.items = fragment.loadAlbumMedia(albumTitle);
        fragment.photoGridAdapter.notifyDataSetChanged();
        // The chained assignment makes both adapter fields refer to the same freshly loaded list,
        // while the bucket adapter below gets its own separate load.
        fragment.albumAdapter.originalAlbums = fragment.albumAdapter.albums = fragment.loadAlbums(fragment.getContext());
        fragment.albumAdapter.notifyDataSetChanged();
        fragment.bucketAdapter.items = fragment.bucketAdapter.folderItemsListAll = fragment.loadAlbums(fragment.getContext());
        fragment.bucketAdapter.notifyDataSetChanged();
        fragment.updateEmptyState();
        sheet.dismiss();
        int position = -1;
        // The name match is case-sensitive, unlike the single-item delete listener, which ignores
        // case.
        for (int i = 0; i < fragment.albums.size(); i++) {
            if (fragment.albums.get(i).name.equals(albumTitle)) {
                position = i;
                break;
            }
        }
        fragment.albumMedia = fragment.loadAlbumMedia(fragment.albums.get(position).name);
        fragment.photoGridAdapter.items = fragment.albumMedia;
        fragment.photoGridAdapter.notifyDataSetChanged();
        fragment.mediaPagerAdapter.setMedia(fragment.albumMedia);
        fragment.bucketMedia = fragment.loadBucketMedia(position);
        fragment.thumbnailAdapter.items = fragment.bucketMedia;
        fragment.thumbnailAdapter.notifyDataSetChanged();
        fragment.mediaIndicator.setSelectedPosition(fragment.albumMedia.size());
        fragment.applyLayout(fragment.albumMedia, 2);
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();
        fragment.refreshMediaView(fragment.albumMedia);
    }
}
