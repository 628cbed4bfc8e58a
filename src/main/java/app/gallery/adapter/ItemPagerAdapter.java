package app.gallery.adapter;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.m0_2;

/**
 * Adds nothing to its base class, and fm and behavior pass through unchanged.
 */
public class ItemPagerAdapter extends m0_2 {

    public ItemPagerAdapter(f0_2 fm, int behavior) {
        super(fm,behavior);
    }
}
