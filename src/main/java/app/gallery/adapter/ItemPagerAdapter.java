/*
 * Supplies a view pager with one MediaPageFragment per MediaItem, putting the item's uri string,
 * parsed into a Uri, in the page's arguments under "uri". setMedia replaces the whole list and
 * notifies the pager. Because getItemPosition answers POSITION_NONE, the pager then drops every
 * page it holds and builds them again from the new list.
 */
package app.gallery.adapter;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem;
import app.ui.MediaPageFragment;

/**
 * fm and behavior pass through unchanged; the pages are the items given to setMedia.
 */
public class ItemPagerAdapter extends FragmentStatePagerAdapter {
    public List<MediaItem> media = new ArrayList<>();

    public ItemPagerAdapter(FragmentManager fm, int behavior) {
        super(fm,behavior);
    }

    public void setMedia(List<MediaItem> media) {
        // The list is kept by reference, not copied.
        this.media = media;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        MediaPageFragment page = new MediaPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", Uri.parse(media.get(position).uri));
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int getCount() {
        return media.size();
    }

    // A new list rebuilds every page.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
