package app.ui;

import app.gallery.adapter.PhotoGridAdapter;

/**
 * The items of an album's grid: PhotoGridAdapter reaches the fragment through it.
 */
public class GalleryItemListener implements PhotoGridAdapter.ItemClickListener {
    public final GalleryFragment fragment;

    public GalleryItemListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
