/*
 * Robolectric tests drive MediaFragment over a temporary Camera folder that setUp fills with 44
 * listed files and one file named ".trashed-…". They check the all-photos grid and the days,
 * months and years lists, and how a tap on one list jumps into another. Each test reaches a row
 * through holder, which scrolls to it and idles the main looper so it is bound; most checks then
 * read that row's text or visibility. The long-press dialog, the selection bar and the bin all
 * work on the fragment's mediaItems, so their tests follow one item from preview to selection to
 * the bin.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import app.gallery.adapter.DayAdapter;
import app.gallery.adapter.MediaAdapter;
import app.gallery.adapter.MonthAdapter;
import app.gallery.adapter.YearAdapter;
import device.MediaStoreSetup;

/**
 * Photos tab on a folder: 20 photos (10 Mar 2024), a video of 1:02:05 (9 Mar), 20 photos (1 Jul 2023), one photo in 2022,
 * 2021, a video in 2020, one trashed; in a zone half an hour off whole hours, which durations must not follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest {

    /**
     * A fresh folder for each test, removed after it; setUp fills it and passes it to
     * MediaStoreSetup.register.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    AppCompatActivity activity;
    MediaFragment fragment;

    /**
     * Returns local noon of the given day minus the given minutes, in whatever default zone holds
     * at call time. GregorianCalendar months are zero-based, hence month - 1: time(2024, 3, 10, 5)
     * is 11:55 on 10 March 2024. Subtracting the minutes makes file 0 the newest of its day.
     */
    static long time(int year, int month, int day, int minutes) {
        return new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis() - minutes * 60000L;
    }

    /**
     * Writes name under Camera/ with the given last-modified time: a minimal MP4 for ".mp4" names,
     * otherwise a 2×2 image saved as PNG for ".png" and as JPEG for anything else.
     */
    void write(String name, long time) throws Exception {
        File file = new File(temp.getRoot(), "Camera/" + name);
        file.getParentFile().mkdirs();
        if (name.endsWith(".mp4")) {
            // The 132 bytes are a 16-byte ftyp box, then a 116-byte moov box holding a 108-byte
            // mvhd box (16 + 116 = 132). After version and flags, the mvhd fields are creation and
            // modification time 0, timescale 1000 and duration 3725000, so 3725 s = 1:02:05, the
            // duration the tests expect; the unwritten rest stays zero.
            ByteBuffer mp4 = ByteBuffer.allocate(132);
            mp4.putInt(16).put("ftypisom".getBytes()).putInt(0x200).putInt(116).put("moov".getBytes())
                    .putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(3725000);
            Files.write(file.toPath(), mp4.array());
        } else {
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", file);
        }
        // Set last, because writing the content sets the modification time to now.
        file.setLastModified(time);
    }

    /**
     * Captured when the test instance is built, before setUp changes the default; the default zone
     * is JVM-wide and would otherwise carry into later tests.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void setUp() throws Exception {
        // A zone 5:30 from UTC. Formatting 3725 s as a local clock time here would give 06:32:05,
        // so the "1:02:05" checks show that durations ignore the zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // p0–p19 fall on 10 Mar 2024 from 12:00 back to 11:41, and q0–q19 on 1 Jul 2023 the same
        // way, giving two 20-item days.
        for (int i = 0; i < 20; i++) {
            write("p" + i + ".jpg", time(2024, 3, 10, i));
            write("q" + i + ".png", time(2023, 7, 1, i));
        }
        write("v.mp4", time(2024, 3, 9, 0));
        write("e.jpg", time(2022, 5, 1, 0));
        write("f.jpg", time(2021, 1, 15, 0));
        write("g.mp4", time(2020, 1, 15, 0));
        // Already carries the ".trashed-" prefix that the delete test counts; the 45-row grid and
        // its 42 + 2 footer show it is not listed.
        write(".trashed-2000000000-t.jpg", time(2024, 3, 11, 0));
        // Done before the fragment is added, so its first load sees these files.
        MediaStoreSetup.register(temp.getRoot());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MediaFragment();
        // commitNow attaches the fragment at once; the idle that follows runs whatever it queued
        // on the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls first because a RecyclerView binds only rows near the viewport; without the scroll
     * and the idle, findViewHolderForAdapterPosition returns null for a far row such as the footer
     * at 44.
     */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The topmost visible row; the jump tests read it to see where a tap scrolled a list.
     */
    static int first(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void allPhotosShowsTheGridWithItsFooterCounts() throws Exception {
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
        // 20 + 20 photos, v.mp4, e.jpg, f.jpg and g.mp4 make 44 items, plus one footer row: 45.
        assertEquals(45, fragment.mediaAdapter.getItemCount());
        // Newest first, positions 0–19 hold the 10 March photos, so position 20 is the 9 March
        // video.
        assertEquals("1:02:05", ((MediaAdapter.MediaViewHolder) holder(fragment.recyclerView, 20)).durationText.getText().toString());
        // 40 photos plus e.jpg and f.jpg make 42; v.mp4 and g.mp4 make the 2 videos.
        assertEquals("42 Photos, 2 Videos", ((MediaAdapter.MediaCountViewHolder) holder(fragment.recyclerView, 44)).countText.getText().toString());

        // With an empty folder the grid holds only the footer, at position 0.
        MediaStoreSetup.register(temp.newFolder("empty"));
        fragment.loadMedia();
        assertEquals("No Photos or Videos", ((MediaAdapter.MediaCountViewHolder) holder(fragment.recyclerView, 0)).countText.getText().toString());
    }

    @Test
    public void daysShowUpToThreePreviewsAndATapOpensAllPhotosAtThatDay() {
        fragment.txtDays.performClick();
        assertTrue(fragment.txtDays.isSelected());
        // The expected date uses the same long format and the zone set in setUp; row 0 is 10 March
        // 2024 with its 20 photos.
        DayAdapter.DayViewHolder day = (DayAdapter.DayViewHolder) holder(fragment.dayRecycler, 0);
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(time(2024, 3, 10, 0)), day.dateText.getText().toString());
        assertEquals("20 items", day.countText.getText().toString());
        // Row 1 is 9 March, which holds only the video, so the two-preview layout stays hidden.
        day = (DayAdapter.DayViewHolder) holder(fragment.dayRecycler, 1);
        assertEquals("1 item", day.countText.getText().toString());
        assertEquals(View.GONE, day.twoItemLayout.getVisibility());

        // A tap on that day's preview switches to all photos, hides the day list and scrolls the
        // grid to the day's first item, position 20.
        day.firstImage.performClick();
        idle();
        assertEquals(View.GONE, fragment.dayRecycler.getVisibility());
        assertTrue(fragment.txtAllPhotos.isSelected());
        assertEquals(20, first(fragment.recyclerView));
    }

    @Test
    public void aMonthCardOrItsArrowOpensThatMonthsDays() {
        fragment.txtMonths.performClick();
        // Month rows run newest first: 0 March 2024, 1 July 2023, 2 May 2022, 3 January 2021, 4
        // January 2020; row 5 is the footer.
        MonthAdapter.MonthHolder month = (MonthAdapter.MonthHolder) holder(fragment.monthRecycler, 1);
        assertEquals("July", month.titleText.getText().toString());
        assertEquals("2023", month.yearText.getText().toString());
        // The footer reads 5, matching the five month rows above it.
        assertEquals("5 items", ((MonthAdapter.MonthCountHolder) holder(fragment.monthRecycler, 5)).countText.getText().toString());
        // Row 4 previews the 2020 video, written from the same MP4 bytes and so showing the same
        // 1:02:05.
        assertEquals("1:02:05", ((MonthAdapter.MonthHolder) holder(fragment.monthRecycler, 4)).durationText.getText().toString());
        month = (MonthAdapter.MonthHolder) holder(fragment.monthRecycler, 1);
        // Days run 10 Mar, 9 Mar, 1 Jul 2023, 1 May 2022, 15 Jan 2021, 15 Jan 2020, so the July
        // card lands on day 2.
        month.card.performClick();
        idle();
        assertTrue(fragment.txtDays.isSelected());
        assertEquals(2, first(fragment.dayRecycler));

        // Back on months, the arrow of row 3 (January 2021) leads to day 4, 15 January 2021.
        fragment.txtMonths.performClick();
        ((MonthAdapter.MonthHolder) holder(fragment.monthRecycler, 3)).nextLayout.performClick();
        idle();
        assertEquals(4, first(fragment.dayRecycler));
    }

    @Test
    public void aYearCardOpensMonthsScrolledToItsMonth() {
        fragment.txtYears.performClick();
        // Year rows run 2024 down to 2020, so 2021 is row 3 and 2020, with its video, is row 4.
        YearAdapter.YearHolder year = (YearAdapter.YearHolder) holder(fragment.yearRecycler, 3);
        assertEquals("2021", year.yearText.getText().toString());
        assertEquals("1:02:05", ((YearAdapter.YearHolder) holder(fragment.yearRecycler, 4)).durationText.getText().toString());
        year.card.performClick();
        idle();
        assertTrue(fragment.txtMonths.isSelected());
        LinearLayoutManager months = (LinearLayoutManager) fragment.monthRecycler.getLayoutManager();
        // The month list must have left its top and must show row 3, January 2021, the only month
        // of that year.
        assertTrue(months.findFirstVisibleItemPosition() > 0);
        assertTrue(months.findFirstVisibleItemPosition() <= 3 && months.findLastVisibleItemPosition() >= 3);
    }

    /**
     * Binds the cell at position, long-presses it and returns the dialog that opened, taken from
     * Robolectric's record of the latest shown dialog.
     */
    Dialog longPress(int position) {
        ((MediaAdapter.MediaViewHolder) holder(fragment.recyclerView, position)).itemLayout.performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Counts Favorite rows for the path through the fragment's own database; try-with-resources
     * closes each cursor.
     */
    int favorites(String path) {
        try (Cursor cursor = fragment.albumDatabase.query("select * from Favorite where Path=?", path)) {
            return cursor.getCount();
        }
    }

    @Test
    public void longPressPreviewPlaysSharesFavoritesAndDeletes() {
        // Position 20 is the video, so its preview shows the play button.
        Dialog dialog = longPress(20);
        // Kept so the later favorite checks can query the database by this path.
        String video = fragment.mediaItems.get(20).path;
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgPlay).getVisibility());
        dialog.findViewById(R.id.imgPlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(fragment.mediaItems.get(20).uri, play.getData().toString());
        dialog.findViewById(R.id.layoutShare).performClick();
        // Share goes through a chooser, so the ACTION_SEND intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        dialog.findViewById(R.id.layoutFavorite).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favorites(video));
        dialog = longPress(20);
        // A favorited item's dialog hides "add" and offers unfavorite; after removal, a fresh long
        // press offers favorite again.
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutFavorite).getVisibility());
        dialog.findViewById(R.id.layoutUnFavorite).performClick();
        assertEquals(0, favorites(video));
        assertEquals(View.VISIBLE, longPress(20).findViewById(R.id.layoutFavorite).getVisibility());

        // The last long press's dialog is still the latest; its delete does not remove the file
        // but selects the item and opens the selection bar.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutDelete).performClick();
        assertTrue(fragment.mediaItems.get(20).selected);
        assertEquals(View.VISIBLE, fragment.bottomBarSelected.getVisibility());
        assertEquals("1 item", fragment.selectTitle.getText().toString());
    }

    @Test
    public void theSelectionSharesAndMovesToTheBin() {
        // As in the preview test, delete in the dialog only selects item 0, the newest 10 March
        // photo.
        longPress(0).findViewById(R.id.layoutDelete).performClick();
        Uri uri = Uri.parse(fragment.mediaItems.get(0).uri);
        fragment.shareIcon.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser's inner intent carries the selection as an EXTRA_STREAM list, here the one
        // URI.
        assertEquals(Arrays.asList(uri), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // Confirming moves the file to the bin; on disk this shows as a second ".trashed-" file
        // beside the one setUp wrote.
        fragment.deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDelete).performClick();
        assertEquals(2, new File(temp.getRoot(), "Camera").list((dir, name) -> name.startsWith(".trashed-")).length);
        assertFalse(fragment.selecting);
        // With one photo fewer, the footer moves from 44 to 43 and counts 41 photos.
        assertEquals("41 Photos, 2 Videos", ((MediaAdapter.MediaCountViewHolder) holder(fragment.recyclerView, 43)).countText.getText().toString());
        BinFragment bin = new BinFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bin).commitNow();
        // A new BinFragment on the same activity lists both trashed files.
        assertEquals(2, bin.mediaList.size());
    }

    @Test
    public void selectionTogglesItemsSelectsAllAndClears() {
        fragment.txtSelect.performClick();
        assertEquals("Cancel", fragment.txtSelect.getText().toString());
        // In select mode a tap toggles, so item 1 is selected and then cleared, while item 2 stays
        // selected.
        for (int position : new int[]{1, 2, 1}) {
            ((MediaAdapter.MediaViewHolder) holder(fragment.recyclerView, position)).itemLayout.performClick();
        }
        assertFalse(fragment.mediaItems.get(1).selected);
        assertTrue(fragment.mediaItems.get(2).selected);
        assertEquals(View.VISIBLE, ((MediaAdapter.MediaViewHolder) holder(fragment.recyclerView, 2)).selectedOverlay.getVisibility());
        assertEquals("1 item", fragment.selectTitle.getText().toString());

        fragment.txtSelectAll.performClick();
        // Select all takes every media item, 44, and leaves out the footer.
        assertEquals(44, fragment.mediaAdapter.getSelectedItems().size());
        assertEquals("44 items", fragment.selectTitle.getText().toString());
        fragment.txtSelect.performClick();
        // Tapping "Cancel" leaves select mode and clears every selection.
        assertEquals(0, fragment.mediaAdapter.getSelectedItems().size());
        assertEquals(View.GONE, fragment.bottomBarSelected.getVisibility());
        assertEquals("Select Items", fragment.selectTitle.getText().toString());
    }

    @Test
    public void aTapOnARowThatLostItsPositionIsDropped() {
        // After a list update and before the next layout, a row has no adapter position.
        fragment.txtMonths.performClick();
        // Calling notifyDataSetChanged without idling leaves bound holders with no adapter
        // position (RecyclerView.NO_POSITION) until the next layout, so each tap below must be
        // ignored.
        MonthAdapter.MonthHolder month = (MonthAdapter.MonthHolder) holder(fragment.monthRecycler, 1);
        fragment.monthAdapter.notifyDataSetChanged();
        month.card.performClick();
        month.nextLayout.performClick();
        // Neither the card nor the arrow switched the fragment to days.
        assertTrue(fragment.txtMonths.isSelected());

        fragment.txtYears.performClick();
        YearAdapter.YearHolder year = (YearAdapter.YearHolder) holder(fragment.yearRecycler, 1);
        fragment.yearAdapter.notifyDataSetChanged();
        year.card.performClick();
        // The same holds for a stale year card: the years tab stays selected.
        assertTrue(fragment.txtYears.isSelected());

        fragment.txtSelect.performClick();
        MediaAdapter.MediaViewHolder cell = (MediaAdapter.MediaViewHolder) holder(fragment.recyclerView, 1);
        fragment.mediaAdapter.notifyDataSetChanged();
        cell.itemLayout.performClick();
        // In select mode, a tap on the stale cell selects nothing.
        assertEquals(0, fragment.mediaAdapter.getSelectedItems().size());
    }
}
