/*
 * Passes a tapped search result's album name to the adapter's listener, which is read at tap time
 * and so must be set by then.
 */
package app.gallery.adapter;

import android.view.View;

import app.model.Album;

public class SearchResultClickListener implements View.OnClickListener {
    public final Album album;
    public final SearchResultAdapter adapter;

    public SearchResultClickListener(SearchResultAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAlbumClick(album.name);
    }
}
