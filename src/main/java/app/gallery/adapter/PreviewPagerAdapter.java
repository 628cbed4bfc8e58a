/*
 * Feeds a ViewPager2 with one MediaPageFragment page per media group, passing the group's uri
 * under the key "uri". In the code shown, both branches on mode behave the same. The page count is
 * the size of the group list, or 0 before setGroups, and setGroups stores the list and notifies
 * the pager. mode is fixed at construction.
 */
package app.gallery.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.model.MediaGroup;
import app.ui.MediaPageFragment;

public class PreviewPagerAdapter extends FragmentStateAdapter {
    public List<MediaGroup> groups;
    public final int mode;

    public PreviewPagerAdapter(FragmentActivity fragmentActivity, int mode) {
        super(fragmentActivity);
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                List<MediaGroup> group = groups;
                return group != null ? group.size() : 0;
            default:
                group = groups;

                return group != null ? group.size() : 0;
        }
    }

    // Each page shows its group's image.
    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // The pager asks only for positions below getItemCount, so groups is already set when this
        // runs.
        args.putParcelable("uri", groups.get(position).uri);
        MediaPageFragment page = new MediaPageFragment();
        page.setArguments(args);
        return page;
    }

    public void setGroups(List<MediaGroup> mediaGroups) {
        switch (mode) {
            case 0:
                groups = mediaGroups;
                notifyDataSetChanged();
                break;

            default:
                groups = mediaGroups;
                notifyDataSetChanged();
        }
    }
}
