package app.ui;

import app.gallery.adapter.PhotoGridAdapter;

/**
 * The add cell of an opened album's grid: GalleryFragment.addItem picks media for the album at albumPosition.
 */
public class AddItemHandler implements PhotoGridAdapter.AddClickListener {
    public final GalleryFragment fragment;
    public int albumPosition;

    public AddItemHandler(GalleryFragment fragment, int albumPosition) {
        this.fragment = fragment;
        this.albumPosition = albumPosition;
    }
}
