/*
 * Drives GalleryFragment, the albums tab, under Robolectric against a seeded AlbumDatabase and a
 * device media store built from temporary files. setUp creates two device folders, albums with and
 * without items, and a favorite. It then hosts the fragment in a tab container beside
 * fragmentContainer, which is where opened screens are placed. Tests act through clicks on
 * laid-out rows and dialogs, then check the adapters, the views and the item rows counted in the
 * database. idle must run after an action so that posted work and layout finish before the next
 * row lookup.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.TimeZone;

import device.MediaStoreSetup;

/** Jobs D1–D6: the albums tab on the album database, hosted like MainActivity: a tab under fragmentContainer. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabTest {
    AppCompatActivity activity;
    GalleryFragment fragment;
    AlbumDatabase db;
    /**
     * Saved so tearDown can restore the default zone that setUp replaces.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Durations must not follow the zone; this one is half an hour off whole hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        for (String name : new String[]{"Camera/a.jpg", "Camera/b.jpg", "Screens/c.png"}) {
            File file = new File(temp.getRoot(), name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[10]);
            // Files under Camera are stamped later than c.png under Screens.
            file.setLastModified(name.startsWith("C") ? 2000000000000L : 1000000000000L);
        }
        // A video of 1:02:05: its movie header box.
        File video = new File(temp.getRoot(), "Screens/d.mp4");
        // Box sizes 36 and 28 nest mvhd inside moov. After the zero version/flags, creation and
        // modification fields come timescale 1000 and duration 3725000, which is 3725 s, or 1 h 2
        // min 5 s.
        Files.write(video.toPath(), ByteBuffer.allocate(36).putInt(36).put("moov".getBytes()).putInt(28).put("mvhd".getBytes())
                .putInt(0).putInt(0).putInt(0).putInt(1000).putInt(3725000).array());
        // Stamped later than c.png, and d6 expects the video at row 0 of Screens.
        video.setLastModified(1500000000000L);
        MediaStoreSetup.register(temp.getRoot());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        db = new AlbumDatabase(activity);
        // A row with a null path stands for the album itself, so an album can exist with no items.
        // Empty below has only this row.
        db.execute("insert into Album values(null,'Café Trip',null,null,0,0)");
        for (int i = 1; i <= 3; i++) {
            // Dates of one to three days in milliseconds make 3.jpg the newest, and d1 expects it
            // as the album's thumbnail.
            db.execute("insert into Album values(null,'Café Trip','" + i + "','/sd/Trip/" + i + ".jpg'," + i * 86400000L + ",10)");
        }
        db.execute("insert into Album values(null,'Empty',null,null,0,0)");
        // The favorite's date 5 is in seconds, and d1 expects 5000 once it is loaded.
        db.execute("insert into Favorite values(null,'/sd/f.jpg',5,10,'9')");
        // tab holds the fragment, and container carries R.id.fragmentContainer, where the tab adds
        // the screens it opens.
        FrameLayout root = new FrameLayout(activity), tab = new FrameLayout(activity), container = new FrameLayout(activity);
        tab.setId(View.generateViewId());
        container.setId(R.id.fragmentContainer);
        root.addView(tab);
        root.addView(container);
        activity.setContentView(root);
        fragment = new GalleryFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the first idle.
        activity.getSupportFragmentManager().beginTransaction().add(tab.getId(), fragment).commitNow();
        idle();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        db.close();
        // The fragment keeps its own database handle, which has to be closed separately from the
        // test's.
        fragment.albumDatabase.close();
    }

    /**
     * Runs pending main-looper work, then measures and lays out the window at 1080x1920 so that
     * RecyclerViews bind the view holders row looks up.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * A position that is not laid out gives a null holder, and this then throws a
     * NullPointerException.
     */
    View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * count(Path) skips the null-path album row, so it counts items only, and Empty yields 0.
     */
    int rows(String name) {
        android.database.Cursor c = db.query("select count(Path) from Album where AlbumName = ?", name);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * Filtering runs off the UI thread, so this polls every 5 ms, up to 400 times (about 2 s),
     * until both the list and the adapter show the expected count.
     */
    void search(String text, int shown) throws InterruptedException {
        fragment.edtSearch.setText(text);
        for (int i = 0; i < 400 && (fragment.albumList.size() != shown || fragment.albumAdapter.getItemCount() != shown); i++) {
            Thread.sleep(5);
            idle();
        }
        idle();
    }

    /**
     * The sheet's list lies outside the measured window, so it is measured and laid out on its own
     * before its first row is tapped and Done confirms.
     */
    void pickFirst(Dialog sheet) {
        idle();
        RecyclerView picker = sheet.findViewById(R.id.pickRecycler);
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 1000);
        row(picker, 0, R.id.layoutItem).performClick();
        sheet.findViewById(R.id.txtDone).performClick();
    }

    void openTrip() {
        // Position 1 is Café Trip, right after Favorite.
        row(fragment.bucketRecycler, 1, R.id.layoutButket).performClick();
        idle();
    }

    @Test
    public void d1_listsFavoriteAndAlbumsSearchesAndOpens() throws Exception {
        // Row 0 is Favorite, albums follow from row 1, and device folders from row 3.
        assertEquals("Favorite", fragment.bucketAdapter.items.get(0).name);
        assertEquals(1, fragment.bucketAdapter.items.get(0).count);
        assertEquals("Café Trip", fragment.bucketAdapter.items.get(1).name);
        assertEquals(3, fragment.bucketAdapter.items.get(1).count);
        // The thumbnail is the item with the latest date, three days.
        assertEquals("/sd/Trip/3.jpg", fragment.bucketAdapter.items.get(1).thumbnailPath);
        assertEquals("Camera", fragment.bucketAdapter.items.get(3).name);
        assertEquals(2, fragment.bucketAdapter.items.get(3).count);
        assertEquals("Screens", fragment.bucketAdapter.items.get(4).name);

        // Upper-case CAFE without the accent still matches Café Trip, so the search ignores both
        // case and accents.
        search("CAFE", 1);
        assertEquals("Café Trip", fragment.albumList.get(0).name);
        assertEquals("Café Trip", fragment.albumAdapter.albums.get(0).name);
        // Clearing the query brings the album list back to three entries.
        search("", 3);

        row(fragment.bucketRecycler, 0, R.id.layoutButket).performClick();
        idle();
        Fragment top = activity.getSupportFragmentManager().findFragmentByTag("com.example.igallery.albumsfragment.FavoriteFragment");
        assertEquals("/sd/f.jpg", ((FavoriteFragment) top).albumMedia.get(0).path);
        // The Favorite table keeps seconds.
        assertEquals(5000, ((FavoriteFragment) top).albumMedia.get(0).date);
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();
        fragment.lastClickTime -= 1000; // a second later

        // Two quick taps open only one screen, because the second falls within the click guard.
        // The earlier rewind of lastClickTime keeps the guard from blocking the first tap.
        row(fragment.bucketRecycler, 3, R.id.layoutButket).performClick();
        row(fragment.bucketRecycler, 3, R.id.layoutButket).performClick();
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        GalleryFragment camera = (GalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(2, camera.albumMedia.size());
        assertEquals("Camera", camera.titleView.getText().toString());
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();

        // The bin link opens BinFragment in fragmentContainer.
        fragment.getView().findViewById(R.id.txtBin).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof BinFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        // Opening an album in place shows its grid and puts its name in the title.
        openTrip();
        assertEquals(View.VISIBLE, fragment.mediaIndicator.getVisibility());
        assertEquals("Café Trip", fragment.titleView.getText().toString());

        // The filters build their lists off the UI thread; the shown lists change only when published.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        // Called directly through reflection, filtering computes its results but never publishes
        // them, so both counts stay at 5.
        filtering.invoke(fragment.bucketAdapter.getFilter(), "cam");
        filtering.invoke(fragment.albumAdapter.getFilter(), "cam");
        assertEquals(5, fragment.bucketAdapter.getItemCount());
        assertEquals(5, fragment.albumAdapter.getItemCount());
        // An album without a name matches no search, and the others are still found.
        db.execute("insert into Album values(null,null,'8','/sd/x.jpg',1,10)");
        // onResume reloads from the database, so the nameless row is in the lists before the
        // search runs.
        fragment.onResume();
        search("cam", 1);
        assertEquals("Camera", fragment.albumList.get(0).name);
        assertEquals("Camera", fragment.albumAdapter.albums.get(0).name);
    }

    @Test
    public void d2_createsAnAlbumWithThePickedItems() {
        // The add button asks for a name and then opens the picker. Picking the first device item
        // creates Kids with one item row.
        fragment.imgAdd.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtName)).setText("Kids");
        dialog.findViewById(R.id.btnSave).performClick();
        pickFirst(ShadowDialog.getLatestDialog());

        assertEquals(1, rows("Kids"));
        // Kids is newer than Café Trip, so it takes row 1 among the albums.
        assertEquals("Kids", fragment.bucketAdapter.items.get(1).name);
        assertEquals(1, fragment.bucketAdapter.items.get(1).count);

        // The add cell of an album opened from the list adds to that album (now third, after the newer Kids).
        idle();
        row(fragment.bucketRecycler, 2, R.id.layoutButket).performClick();
        idle();
        // Grid position 3 comes after the album's three items, so it is the add cell.
        row(fragment.mediaIndicator, 3, R.id.layoutItem).performClick();
        pickFirst(ShadowDialog.getLatestDialog());
        // The picked item goes into Café Trip, growing it from 3 to 4 rows in both the database
        // and the open grid.
        assertEquals(4, rows("Café Trip"));
        assertEquals(4, fragment.albumMedia.size());
    }

    @Test
    public void d3_renameChecksTheName() {
        openTrip();
        fragment.titleView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edtName);
        // An empty name is refused with a toast.
        name.setText("");
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.please_enter_a_name_for_new_album), ShadowToast.getTextOfLatestToast());
        // EMPTY collides with the existing album Empty despite the different case, so a warning
        // appears and no row is renamed.
        name.setText("EMPTY");
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtWarning).getVisibility());
        assertEquals(3, rows("Café Trip"));
        // A free name renames every item row and updates both the title and the name field.
        name.setText("Holiday");
        dialog.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals(3, rows("Holiday"));
        assertEquals("Holiday", fragment.titleView.getText().toString());
        assertEquals("Holiday", fragment.nameInput.getText().toString());
    }

    @Test
    public void d4_removesSelectedItemsAndThePagersItem() {
        openTrip();
        // In edit mode a tap selects item 0, and delete plus confirm remove its row and bring back
        // the normal toolbar.
        fragment.txtEdit.performClick();
        row(fragment.mediaIndicator, 0, R.id.layoutItem).performClick();
        fragment.deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDelete).performClick();
        idle();
        assertEquals(2, rows("Café Trip"));
        assertEquals(View.VISIBLE, fragment.normalToolbar.getVisibility());

        // Outside edit mode a tap opens the pager, and delete then removes the item shown there,
        // leaving 2.jpg first.
        row(fragment.mediaIndicator, 1, R.id.layoutItem).performClick();
        idle();
        fragment.deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDelete).performClick();
        assertEquals(1, rows("Café Trip"));
        assertEquals("/sd/Trip/2.jpg", fragment.albumMedia.get(0).path);
    }

    @Test
    public void d5_editModeDeletesAnAlbum() {
        fragment.txtEdit.performClick();
        idle();
        RecyclerView list = fragment.albumIndicator;
        // Edit mode greys row 0, Favorite, and shows a delete icon on album row 2.
        assertEquals(View.VISIBLE, row(list, 0, R.id.imgGray).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2, R.id.imgDeleteAlbum).getVisibility());
        row(list, 2, R.id.imgDeleteAlbum).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDelete).performClick();
        assertEquals(0, rows("Empty"));
        // Confirming removes one album, leaving four entries in the album adapter.
        assertEquals(4, fragment.albumAdapter.getItemCount());
    }

    @Test
    public void d6_gridPagerStripAndSelection() {
        // A device folder's video shows its length in the grid and in the strip.
        row(fragment.bucketRecycler, 4, R.id.layoutButket).performClick();
        idle();
        GalleryFragment screens = (GalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // 3725000 ms shows as 1:02:05. The half-hour zone offset would shift this if the duration
        // were formatted as a clock time.
        assertEquals("1:02:05", ((TextView) row(screens.mediaIndicator, 0, R.id.durationVideo)).getText().toString());
        row(screens.mediaIndicator, 0, R.id.layoutItem).performClick();
        idle();
        // The strip starts with STRIP_SPACE padding cells, so the first item sits at index
        // STRIP_SPACE.
        assertEquals("1:02:05", ((TextView) row(screens.thumbnailRecycler, GalleryFragment.STRIP_SPACE, R.id.txtDuration)).getText().toString());
        activity.getSupportFragmentManager().popBackStackImmediate();

        openTrip();
        // Three items plus the add cell, which has view type 1.
        assertEquals(4, fragment.photoGridAdapter.getItemCount());
        assertEquals(1, fragment.photoGridAdapter.getItemViewType(3));
        row(fragment.mediaIndicator, 1, R.id.layoutItem).performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.pagerLayout.getVisibility());
        assertEquals(1, fragment.mediaPager.getCurrentItem());
        assertTrue(fragment.timeText.getText().length() > 0);
        assertTrue(fragment.dateText.getText().length() > 0);
        // The strip holds the three items with STRIP_SPACE padding cells at each end. Tapping the
        // padding offset plus 2 moves the pager to item 2.
        assertEquals(3 + 2 * GalleryFragment.STRIP_SPACE, fragment.thumbnailAdapter.getItemCount());
        fragment.thumbnailAdapter.listener.onItemClick(GalleryFragment.STRIP_SPACE + 2);
        assertEquals(2, fragment.mediaPager.getCurrentItem());
        assertTrue(fragment.closeOne()); // MainActivity.onBackPressed closes the tab one step
        assertEquals(View.GONE, fragment.pagerLayout.getVisibility());

        fragment.txtEdit.performClick();
        // Selecting items 0 and 2 makes the title show the count.
        row(fragment.mediaIndicator, 0, R.id.layoutItem).performClick();
        row(fragment.mediaIndicator, 2, R.id.layoutItem).performClick();
        assertEquals("2 items", fragment.selectTitle.getText().toString());
        // A tap on a cell that lost its position during a list update is dropped.
        View cell = row(fragment.mediaIndicator, 1, R.id.layoutItem);
        // After notifyDataSetChanged, the held cell has no adapter position until the next layout,
        // so its tap is ignored.
        fragment.photoGridAdapter.notifyDataSetChanged();
        cell.performClick();
        assertEquals("2 items", fragment.selectTitle.getText().toString());
        // With items selected, share and delete are tinted #0b8bf4 with SRC_ATOP.
        PorterDuffColorFilter blue = new PorterDuffColorFilter(Color.parseColor("#0b8bf4"), PorterDuff.Mode.SRC_ATOP);
        assertEquals(blue, fragment.shareIcon.getColorFilter());
        assertEquals(blue, fragment.deleteIcon.getColorFilter());
    }

    @Test
    public void inMainTheTabReloadsWhenShownAndBackClosesTheOpenedAlbum() {
        // Storage permissions are granted before setup, so MainActivity starts with access to the
        // registered files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = main;
        // A second favorite added after the activity has started is counted only if showing the
        // tab reloads it.
        db.execute("insert into Favorite values(null,'/sd/g.jpg',6,10,'8')");
        main.viewPager.setCurrentItem(1);
        idle();
        // Fetches the fragment that the pager holds at position 1.
        GalleryFragment tab = (GalleryFragment) main.viewPager.getAdapter().instantiateItem(main.viewPager, 1);
        assertEquals(2, tab.bucketAdapter.items.get(0).count);

        row(tab.bucketRecycler, 1, R.id.layoutButket).performClick();
        assertTrue(tab.albumOpened);
        // A screen over the tabs closes first; the album stays open under it.
        tab.getView().findViewById(R.id.txtBin).performClick();
        idle();
        // The first back pops only the bin screen.
        main.onBackPressed();
        idle();
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(tab.albumOpened);
        // The second back closes the album opened in the tab, and no dialog is shown yet.
        main.onBackPressed();
        assertFalse(tab.albumOpened);
        assertNull(ShadowDialog.getLatestDialog());
        // With nothing left to close, back shows a dialog.
        main.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
