package app.gallery.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem;

/**
 * fm and behavior pass through unchanged; the pages are the items given to setMedia.
 */
public class ItemPagerAdapter extends FragmentStatePagerAdapter {
    public List<MediaItem> media = new ArrayList<>();

    public ItemPagerAdapter(FragmentManager fm, int behavior) {
        super(fm,behavior);
    }

    public void setMedia(List<MediaItem> media) {
        this.media = media;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment page = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uri", media.get(position).uri);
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

    /** One page: the item's image (a video's frame). */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(getContext());
            com.bumptech.glide.Glide.with(this).load(getArguments().getString("uri")).into(image);
            return image;
        }
    }
}
