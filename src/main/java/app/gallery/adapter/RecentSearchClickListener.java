/*
 * Copies the tapped recent search into the search view of the fragment reached through the
 * adapter's host.
 */
package app.gallery.adapter;

import android.view.View;

import app.ui.SearchFragment;

public class RecentSearchClickListener implements View.OnClickListener {
    public final String text;
    public final RecentSearchAdapter adapter;

    public RecentSearchClickListener(RecentSearchAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // setQuery with false fills the box without submitting the query.
        String query = text;
        ((SearchFragment.RecentListener) adapter.host).outer.searchView.setQuery(query, false);
    }
}
