/*
 * A Robolectric test starts MediaPreview with twelve video paths, their file URIs and start
 * position 0. It then taps the thumbnail at position 2 of the video strip and checks that the
 * pager moved to page 2 and that selectSource became 1.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaPreviewTest {

    @Test
    public void stripTapShowsThatItem() {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            paths.add("/sdcard/DCIM/clip" + i + ".mp4");
            uris.add(Uri.fromFile(new File(paths.get(i))));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPreview.class)
                .putStringArrayListExtra("paths", paths).putParcelableArrayListExtra("uris", uris).putExtra("position", 0);
        MediaPreview preview = Robolectric.buildActivity(MediaPreview.class, intent).setup().get();
        // Idling lets the pager and the strip lay out, so strip row 2 is bound before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, preview.viewPager.getCurrentItem());

        RecyclerView.ViewHolder holder = preview.videoStrip.findViewHolderForAdapterPosition(2);
        holder.itemView.findViewById(R.id.imgLittleItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, preview.viewPager.getCurrentItem());
        assertEquals(1, preview.selectSource);
    }
}
