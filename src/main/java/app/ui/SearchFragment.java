/*
 * Runs the search tab. onCreateView wires the album results, a four-column suggestion grid and the
 * recent searches, which it loads from a JSON array in SharedPreferences. Each onResume rebuilds
 * the albums through an unattached GalleryFragment and the suggestions from MediaLoader, then
 * applies the current query again. Typing filters both lists through showResults. A submit or a
 * result tap stores the query through addRecentSearch, which keeps the list, its adapter and the
 * saved JSON in step. A result tap also adds an ItemInAlbumsFragment to fragmentContainerSearch on
 * the back stack.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.gallery.adapter.RecentSearchAdapter;
import app.gallery.adapter.SearchResultAdapter;
import app.gallery.adapter.SuggestionAdapter;
import app.model.Album;
import app.model.MediaItem;

/**
 * Search tab: albums found by name (three, then all), the recent searches and a grid of
 * suggestions. Albums open in fragmentContainerSearch.
 */
public class SearchFragment extends Fragment implements SearchResultAdapter.ResultCallback {

    /**
     * The recent searches are saved under this file and key as one JSON array of strings;
     * onCreateView reads it and addRecentSearch writes it.
     */
    public static final String PREFS_NAME = "SEARCH_PREFS";
    public static final String RECENT_KEY = "RECENT";

    public static class RecentListener implements RecentSearchAdapter.SearchCallback {
        public final SearchFragment outer;

        public RecentListener(SearchFragment outer) {
            this.outer = outer;
        }
    }

    public static class SuggestionListener implements SuggestionAdapter.SuggestionHost {
        public final SearchFragment outer;

        public SuggestionListener(SearchFragment outer) {
            this.outer = outer;
        }
    }

    public SearchView searchView;
    public TextView txtRecent, txtSeeAll;
    public RecyclerView recentRecycler, resultRecycler, suggestionRecycler;
    public FrameLayout fragmentContainerSearch;
    public SearchResultAdapter searchResultAdapter;
    public RecentSearchAdapter recentSearchAdapter;
    public SuggestionAdapter suggestionAdapter;
    public List<Album> bucketList;
    public List<String> recentSearches;
    // 1 once an album or the suggestions have been opened from this tab.
    public int screenState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_search, container, false);
        Context context = getContext();
        searchView = layout.findViewById(R.id.searchView);
        txtRecent = layout.findViewById(R.id.txtRecent);
        txtSeeAll = layout.findViewById(R.id.txtSeeAll);
        recentRecycler = layout.findViewById(R.id.recentRecycler);
        resultRecycler = layout.findViewById(R.id.resultRecycler);
        suggestionRecycler = layout.findViewById(R.id.suggestionRecycler);
        fragmentContainerSearch = layout.findViewById(R.id.fragmentContainerSearch);

        searchResultAdapter = new SearchResultAdapter(context);
        searchResultAdapter.listener = this;
        resultRecycler.setLayoutManager(new LinearLayoutManager(context));
        resultRecycler.setAdapter(searchResultAdapter);

        suggestionAdapter = new SuggestionAdapter(context);
        suggestionAdapter.listener = new SuggestionListener(this);
        suggestionRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        suggestionRecycler.setAdapter(suggestionAdapter);

        recentSearches = new ArrayList<>();
        try {
            // A missing key reads as "[]", so a first launch starts with no recent searches. If
            // the stored value fails to parse, the error is logged and only the entries read
            // before the failure are kept.
            JSONArray saved = new JSONArray(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .getString(RECENT_KEY, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                recentSearches.add(saved.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recentSearchAdapter = new RecentSearchAdapter(context);
        recentSearchAdapter.host = new RecentListener(this);
        recentSearchAdapter.setItems(recentSearches);
        recentRecycler.setLayoutManager(new LinearLayoutManager(context));
        recentRecycler.setAdapter(recentSearchAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit only records the query, because onQueryTextChange has already filtered
                // on each keystroke; returning true tells SearchView the submit was handled.
                addRecentSearch(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change refilters, clearing the field included, so an empty query reaches
                // both adapters' filter.
                showResults(newText);
                return true;
            }
        });
        txtSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lifts the three-row limit only until the next showResults call, which sets the
                // limit again.
                searchResultAdapter.setLimited(false);
                txtSeeAll.setVisibility(View.GONE);
            }
        });
        return layout;
    }

    /** The albums and the device's items are read each time the tab shows, so new ones can be found. */
    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // The albums tab's list (Favorite, user albums, device folders), read here without its screen.
        GalleryFragment albumSource = new GalleryFragment() {
            @Override
            public Context getContext() {
                return context;
            }
        };
        albumSource.albumDatabase = new AlbumDatabase(context);
        List<Album> albums = albumSource.loadAlbums(context);
        albumSource.albumDatabase.close();
        // The suggestions are the device's items, each under its folder's name.
        List<Album> items = new ArrayList<>();
        for (MediaItem mediaItem : MediaLoader.load(context)) {
            Album item = new Album();
            // The name is the item's parent folder: DCIM/Camera/p0.jpg gives "Camera".
            item.name = new File(mediaItem.path).getParentFile().getName();
            item.thumbnailPath = mediaItem.path;
            item.uri = mediaItem.uri;
            item.dateAdded = mediaItem.date;
            item.duration = mediaItem.duration;
            items.add(item);
        }
        searchResultAdapter.setAlbums(albums);
        suggestionAdapter.albums = items;
        // Applying the current query again makes the freshly loaded lists show the filter that was
        // typed before the user left the tab.
        showResults(searchView.getQuery().toString());
    }

    /**
     * Filters both lists by the query. The results start limited to three again; "See all" shows
     * only while more match.
     */
    public void showResults(String text) {
        // The limit is reset before filtering, so each new query starts at three rows. With
        // getVisibleCount() at 4 the "See all" link shows; at 3 it hides.
        searchResultAdapter.setLimited(true);
        searchResultAdapter.filter(text);
        suggestionAdapter.filter(text);
        txtSeeAll.setVisibility(searchResultAdapter.getVisibleCount() > 3 ? View.VISIBLE : View.GONE);
        txtRecent.setVisibility(recentSearches.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps the query first among the recent searches, once, and saves them.
     */
    public void addRecentSearch(String query) {
        // A blank or whitespace-only query is not stored. An equal entry (String.equals, so
        // case-sensitive) is removed first, so a repeat moves to the front instead of appearing
        // twice. For example, [b, a] plus a gives [a, b].
        if (query.trim().isEmpty()) {
            return;
        }
        recentSearches.remove(query);
        recentSearches.add(0, query);
        // The whole list is serialized again on each call, and nothing here caps its length.
        SharedPrefs.putStringPreference(getContext(), PREFS_NAME, Context.MODE_PRIVATE, RECENT_KEY,
                new JSONArray(recentSearches).toString());
        recentSearchAdapter.setItems(recentSearches);
        txtRecent.setVisibility(View.VISIBLE);
    }

    // A result tap keeps the query as a recent search and opens that album: TYPE 1 the favorites,
    // 2 a user album, 0 a device folder.
    @Override
    public void onAlbumClick(String albumName) {
        // A result tap records the query just as a submit does.
        addRecentSearch(searchView.getQuery().toString());
        searchView.clearFocus();
        screenState = 1;
        // The type stays 0 when no album in the adapter has this name, and the first album with a
        // matching name decides it. For example, "Favorite" gives 1, an album whose type is 2
        // gives 2, and any other album gives 0.
        int type = 0;
        for (Album album : searchResultAdapter.albums) {
            if (album.name.equals(albumName)) {
                type = "Favorite".equals(albumName) ? 1 : album.type == 2 ? 2 : 0;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("NAME_FOLDER", albumName);
        bundle.putInt("TYPE", type);
        Fragment itemInAlbumsFragment = new ItemInAlbumsFragment();
        itemInAlbumsFragment.setArguments(bundle);
        // The activity's fragment manager is used, so MainActivity.onBackPressed sees this
        // back-stack entry and closes the album before it does anything else.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The same enter and exit pair is used for the pop, so Back slides the album out to the
        // right.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        fragmentTransaction.addToBackStack("com.example.igallery.albumsfragment.ItemInAlbumsFragment");
        // add, not replace, keeps the search views in place underneath the album.
        fragmentTransaction.add(R.id.fragmentContainerSearch, itemInAlbumsFragment, "com.example.igallery.albumsfragment.ItemInAlbumsFragment");
        fragmentTransaction.commit();
    }
}
