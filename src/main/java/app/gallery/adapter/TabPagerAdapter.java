package app.gallery.adapter;

import androidx.fragment.app.s_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.model.MediaGroup;

/**
 * groups drives the pages. mode is stored, but both switch branches behave the same.
 */
public class TabPagerAdapter extends FragmentStateAdapter {
    public List<MediaGroup> groups;
    public final int mode;

    public TabPagerAdapter(s_2 fragmentActivity, int mode) {
        super(fragmentActivity);
        this.mode = mode;
    }

    @Override
    public int c() {
        switch (mode) {
            case 0:
                List<MediaGroup> group = groups;
                // A null groups list gives zero pages.
                return group != null ? group.size() : 0;
            default:
                group = groups;

                return group != null ? group.size() : 0;
        }
    }

    /**
     * Every mode just swaps in the new list reference.
     */
    public void setGroups(List<MediaGroup> mediaGroups) {
        switch (mode) {
            case 0:
                groups = mediaGroups;
                n.b();
                break;

            default:
                groups = mediaGroups;
                n.b();
        }
    }
}
