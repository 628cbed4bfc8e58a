/*
 * Builds the media viewer from its intent: the "paths" and "uris" extras are paired by index into
 * MediaGroup items. That one list goes to both the pager adapter and the thumbnail strip adapter,
 * so page i and strip cell i show the same item. The pager opens at the "position" extra. The
 * strip scrolls horizontally under a ZoomCenterLinearLayoutManager, and its adapter's host is a
 * StripListener holding this activity.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery.adapter.PreviewPagerAdapter;
import app.gallery.adapter.VideoStripAdapter;
import app.model.MediaGroup;

import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.utils.ZoomCenterLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The media viewer: a pager of the items ("paths" and "uris" of the intent, opened at "position")
 * over a strip of their thumbnails; a strip tap moves the pager.
 */
public class MediaPreview extends FragmentActivity {
    public ViewPager2 viewPager;
    public RecyclerView videoStrip;
    public PreviewPagerAdapter pagerAdapter;
    public VideoStripAdapter stripAdapter;
    // 1 when the last page change came from a strip tap.
    public int selectSource;
    public int stripOffset;

    public static class StripListener implements VideoStripAdapter.Host {
        public final MediaPreview outer;

        public StripListener(MediaPreview outer) {
            this.outer = outer;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra("uris");
        List<MediaGroup> items = new ArrayList<>();
        // Both extras must be present, and uris must hold at least as many entries as paths,
        // because the loop runs over paths and reads uris at the same index. For example, paths
        // [a, b] with uris [u1, u2] give the items (a, u1) and (b, u2).
        for (int i = 0; i < paths.size(); i++) {
            MediaGroup item = new MediaGroup();
            item.path = paths.get(i);
            item.uri = uris.get(i);
            items.add(item);
        }

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new PreviewPagerAdapter(this, 0);
        pagerAdapter.setGroups(items);
        viewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the page without a scroll animation; a missing
        // "position" opens the first item.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);

        videoStrip = findViewById(R.id.videoStrip);
        videoStrip.setLayoutManager(new ZoomCenterLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stripAdapter = new VideoStripAdapter(this);
        stripAdapter.items = items;
        stripAdapter.host = new StripListener(this);
        videoStrip.setAdapter(stripAdapter);
    }
}
