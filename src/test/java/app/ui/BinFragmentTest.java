/*
 * Checks BinFragment on a temporary folder of trashed files registered with the media store: the
 * days-left and duration labels, rebinding, stale taps, select mode and the preview. The test runs
 * under a default zone offset by half an hour, restored afterward, and each step works on cells
 * laid out after the main looper idles.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import app.model.MediaGroup;
import device.MediaStoreSetup;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinFragmentTest {

    @Test
    public void trashedItemsShowDaysLeftAndDurationThenPreviewOrSelection() throws Exception {
        // A zone half an hour off whole hours, which the duration must not follow.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            trashedItems();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    void trashedItems() throws Exception {
        File folder = Files.createTempDirectory("bin").toFile();
        // The expiry is in epoch seconds, ten days plus an hour ahead, so the days-left label
        // reads 10 for as long as the test runs.
        long expiry = System.currentTimeMillis() / 1000 + 10 * 86400 + 3600;
        // The expiry is carried in the file name, right after .trashed-.
        new File(folder, ".trashed-" + expiry + "-a.jpg").createNewFile();
        try (DataOutputStream mp4 = new DataOutputStream(new FileOutputStream(new File(folder, ".trashed-" + expiry + "-b.mp4")))) {
            mp4.writeInt(36);
            mp4.writeBytes("moov");
            mp4.writeInt(28);
            mp4.writeBytes("mvhd");
            // Zero version/flags, creation and modification fields, then timescale 1000 and
            // duration 83000, which gives 83 s.
            mp4.write(new byte[12]);
            mp4.writeInt(1000);
            mp4.writeInt(83000); // 1:23
        }
        MediaStoreSetup.register(folder);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BinFragment bin = new BinFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bin).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, bin.mediaList.size());
        RecyclerView grid = bin.getView().findViewById(R.id.binRecycler);
        View photoCell = grid.getChildAt(0);
        View videoCell = grid.getChildAt(1);
        // The photo shows its days left, and the video shows 83 s as 01:23, with no zone offset
        // added.
        assertEquals("10 days", text(photoCell, R.id.countDay));
        assertEquals("01:23", text(videoCell, R.id.txtDuration));
        // The video's cell rebound to the photo, or to a video without duration metadata, shows none.
        RecyclerView.ViewHolder cell = grid.getChildViewHolder(videoCell);
        // Rebinding the video's holder to position 0, the photo, must clear the stale duration.
        bin.binAdapter.onBindViewHolder(cell, 0);
        assertEquals("", text(videoCell, R.id.txtDuration));
        bin.binAdapter.onBindViewHolder(cell, 1);
        MediaGroup unknown = new MediaGroup();
        // c.mp4 is never created, so no duration can be read and the label stays empty.
        unknown.path = new File(folder, "c.mp4").getPath();
        unknown.uri = Uri.fromFile(new File(unknown.path));
        bin.mediaList.add(unknown);
        bin.binAdapter.onBindViewHolder(cell, 2);
        assertEquals("", text(videoCell, R.id.txtDuration));
        // Removing the extra item and rebinding to 1 restores the list and the video cell for the
        // later steps.
        bin.mediaList.remove(unknown);
        bin.binAdapter.onBindViewHolder(cell, 1);
        // A tap on a cell that lost its position during a list update is dropped.
        bin.binAdapter.notifyDataSetChanged();
        videoCell.findViewById(R.id.layoutItemBin).performClick();
        // The stale tap left the cell unselected.
        assertEquals(View.GONE, videoCell.findViewById(R.id.itemBinSelected).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        // Select mode: a tap toggles the item and the count follows.
        bin.getView().findViewById(R.id.txtSelect).performClick();
        videoCell.findViewById(R.id.layoutItemBin).performClick();
        assertEquals(View.VISIBLE, videoCell.findViewById(R.id.itemBinSelected).getVisibility());
        assertEquals("1 selected", bin.txtCount.getText().toString());
        bin.getView().findViewById(R.id.txtCancel).performClick();
        // Letting a second pass settles the cancel, and the cell is then looked up again from the
        // grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        videoCell = grid.getChildAt(1);

        // Grid mode: a tap opens the preview at that item with its date and time.
        videoCell.findViewById(R.id.layoutItemBin).performClick();
        assertEquals(View.VISIBLE, bin.previewLayout.getVisibility());
        assertEquals(1, bin.previewPager.getCurrentItem());
        // The preview shows the expiry taken from the file name, formatted in the default zone.
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(expiry * 1000), bin.previewDate.getText().toString());
        assertEquals(new SimpleDateFormat("hh:mm aa").format(expiry * 1000), bin.previewTime.getText().toString());
    }

    static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }
}
