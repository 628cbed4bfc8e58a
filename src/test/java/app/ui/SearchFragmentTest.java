/*
 * Robolectric tests drive SearchFragment over five folders of tiny JPEGs written by setUp. They
 * cover album search that ignores case and accents and expands from three rows to all, recent
 * searches that outlast a fragment instance, the suggestion list, and a user album added to
 * AlbumDatabase after MainActivity started. Each test sets the SearchView query, idles the main
 * looper, then reads adapter counts or taps a bound row; an opened album is found by the OPENED
 * tag.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.gallery.adapter.RecentSearchAdapter;
import app.gallery.adapter.SearchResultAdapter;
import app.gallery.adapter.SuggestionAdapter;
import device.MediaStoreSetup;

/** Search tab on folders Camera (12 photos), Cámara, Camping, Scam and Screenshots (one each). */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

  /**
   * The tag under which the opened album fragment is looked up in the activity's fragment manager.
   */
  static final String OPENED = "com.example.igallery.albumsfragment.ItemInAlbumsFragment";
  @Rule public TemporaryFolder temp = new TemporaryFolder();
  AppCompatActivity activity;
  SearchFragment search;

  @Before
  public void setUp() throws Exception {
    // n runs across all folders, so the 16 photos get times one minute apart: Camera's p0–p11 from
    // 1700000000000 down, then Cámara, Camping, Scam and Screenshots.
    int n = 0;
    for (String folder : new String[] {"Camera", "Cámara", "Camping", "Scam", "Screenshots"}) {
      for (int i = 0; i < (folder.equals("Camera") ? 12 : 1); i++) {
        File photo = new File(temp.getRoot(), folder + "/p" + i + ".jpg");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        photo.setLastModified(1700000000000L - n++ * 60000L);
      }
    }
    // Done before the fragment is shown, so its first load sees these folders.
    MediaStoreSetup.register(temp.getRoot());
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    search = show(new SearchFragment());
  }

  /**
   * Uses replace, so a later call swaps the shown SearchFragment for the new one instead of
   * stacking a second.
   */
  SearchFragment show(SearchFragment fragment) {
    activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    idle();
    return fragment;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Unlike the photos tests this does not scroll, so it works only for rows bound near the top of
   * the list.
   */
  static RecyclerView.ViewHolder row(RecyclerView list, int position) {
    idle();
    return list.findViewHolderForAdapterPosition(position);
  }

  /**
   * Idles first so that a just-committed open has run; returns null if no fragment with the tag
   * was added.
   */
  ItemInAlbumsFragment opened() {
    idle();
    return (ItemInAlbumsFragment) activity.getSupportFragmentManager().findFragmentByTag(OPENED);
  }

  @Test
  public void aQueryListsMatchingAlbumsIgnoringCaseAndAccentsThreeThenAllAndATapOpensOne() {
    // With case and accents dropped, "CÁM" matches Camera, Cámara, Camping and Scam but not
    // Screenshots; only three rows show until see-all is tapped.
    search.searchView.setQuery("CÁM", false);
    assertEquals(4, search.searchResultAdapter.getVisibleCount());
    assertEquals(3, search.searchResultAdapter.getItemCount());
    assertEquals(View.VISIBLE, search.txtSeeAll.getVisibility());
    search.txtSeeAll.performClick();
    assertEquals(4, search.searchResultAdapter.getItemCount());
    assertEquals(View.GONE, search.txtSeeAll.getVisibility());

    SearchResultAdapter.SearchResultHolder first = (SearchResultAdapter.SearchResultHolder) row(search.resultRecycler, 0);
    assertEquals("Camera", first.title.getText().toString());
    assertEquals("12", first.count.getText().toString());
    first.container.performClick();
    ItemInAlbumsFragment album = opened();
    assertEquals("Camera", album.titleView.getText().toString());
    // setUp wrote 12 photos into Camera.
    assertEquals(12, album.albumMedia.size());
    // The album opens inside the search fragment's own container, not over the whole activity.
    assertTrue(album.getView().getParent() == search.fragmentContainerSearch);
  }

  @Test
  public void searchesAreKeptAsRecentSearchesAndATapFillsTheQuery() {
    // Only submitted queries (true) are kept, newest first; the empty, unsubmitted query clears
    // the field without being stored.
    search.searchView.setQuery("scam", true);
    search.searchView.setQuery("cam", true);
    search.searchView.setQuery("", false);
    assertEquals(Arrays.asList("cam", "scam"), search.recentSearches);

    // A new instance reads the same list, so recent searches are kept beyond the fragment; row 1
    // is the older "scam".
    search = show(new SearchFragment());
    assertEquals(View.VISIBLE, search.txtRecent.getVisibility());
    ((RecentSearchAdapter.RecentHolder) row(search.recentRecycler, 1)).label.performClick();
    assertEquals("scam", search.searchView.getQuery().toString());
    // Only the Scam folder matches "scam".
    assertEquals(1, search.searchResultAdapter.getItemCount());
  }

  @Test
  public void suggestionsShowAtMostElevenAndATapOpensTheirItems() {
    // With no query the list stops at 11; "screen" narrows it to one.
    assertEquals(11, search.suggestionAdapter.getItemCount());
    search.searchView.setQuery("screen", false);
    assertEquals(1, search.suggestionAdapter.getItemCount());
    search.searchView.setQuery("cam", false);
    assertEquals(11, search.suggestionAdapter.getItemCount());

    ((SuggestionAdapter.SuggestionHolder) row(search.suggestionRecycler, 0)).container.performClick();
    // 15 is 12 + 1 + 1 + 1, the photos of the four folders that contain "cam".
    assertEquals(1, search.screenState);
    assertEquals(15, opened().albumMedia.size());
  }

  @Test
  public void aUserAlbumMadeSinceTheTabWasCreatedShowsWhenTheTabDoesAndOpensItsOwnItems() {
    // Granted first so that MainActivity starts with storage access.
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity = main;
    idle();
    AlbumDatabase db = new AlbumDatabase(activity);
    // The album row is written straight into the Album table after MainActivity and its tabs
    // exist, and it names one existing photo, Scam/p0.jpg.
    db.getWritableDatabase().execSQL("insert into Album (AlbumName, idMedia, Path, DateTaken, Size) values (?, ?, ?, ?, ?)",
        new Object[] {"Café Trip", "1", new File(temp.getRoot(), "Scam/p0.jpg").getPath(), 1, 1});
    db.close();
    // Page 2 is the search tab; instantiateItem returns the fragment the pager already holds
    // there.
    main.viewPager.setCurrentItem(2);
    search = (SearchFragment) main.viewPager.getAdapter().instantiateItem(main.viewPager, 2);
    // "cafe" finds "Café Trip" with the accent dropped, and opening it shows only its one photo.
    search.searchView.setQuery("cafe", false);
    ((SearchResultAdapter.SearchResultHolder) row(search.resultRecycler, 0)).container.performClick();
    assertEquals(1, opened().albumMedia.size());
  }
}
