/*
 * Gives grid items of view type 0 one span and every other view type three spans, as the
 * fragment's media grid adapter reports them.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public class MediaGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GalleryFragment fragment;

    public MediaGridSpanSizeLookup(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.mediaGridAdapter.getItemViewType(position) == 0 ? 1 : 3;
    }
}
