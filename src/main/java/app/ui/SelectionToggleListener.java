/*
 * Keeps a list of selected media in step with taps: the tapped item is read from
 * fragment.mediaList and added when its selected flag is false, otherwise its first equal entry is
 * removed.
 */
package app.ui;

import java.util.ArrayList;

import app.gallery.adapter.MediaAdapter;
import app.model.MediaItem;

public class SelectionToggleListener implements MediaAdapter.OnMediaClickListener {
    public final GalleryFragment fragment;
    public final ArrayList selectedItems;

    public SelectionToggleListener(GalleryFragment fragment, ArrayList selectedItems) {
        this.fragment = fragment;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onItemClick(int position) {
        MediaItem item = fragment.mediaList.get(position);
        if (!item.selected) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
    }
}
