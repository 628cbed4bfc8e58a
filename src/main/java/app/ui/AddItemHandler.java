package app.ui;

import app.gallery.adapter.PhotoGridAdapter;

/**
 * The add cell of an opened album's grid: GalleryFragment.addItem picks media for the album at pickMode.
 */
public class AddItemHandler implements PhotoGridAdapter.AddClickListener {
    public final GalleryFragment fragment;
    public int pickMode;

    public AddItemHandler(GalleryFragment fragment, int pickMode) {
        this.fragment = fragment;
        this.pickMode = pickMode;
    }
}
