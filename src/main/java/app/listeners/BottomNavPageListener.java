/*
 * Keeps the bottom navigation bar in step with a ViewPager: when a page is selected, the matching
 * item of the main activity's bottomNavigationView menu is checked. Pages 0 to 3 map to photos,
 * albums, search and settings, in that order.
 */
package app.listeners;

import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.activity.MainActivity;

public class BottomNavPageListener implements ViewPager.OnPageChangeListener {

    /**
     * Its bottomNavigationView is read on every selection, so it must be assigned before pages
     * start changing.
     */
    public final MainActivity activity;

    public BottomNavPageListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Index i is mapped to a checked bottom navigation item in onPageSelected only; the scroll
     * callbacks do nothing.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        Menu menu;
        if (i == 0) {
            menu = activity.bottomNavigationView.getMenu();
            menu.findItem(R.id.action_photos).setChecked(true);
            return;
        }

        if (i == 1) {
            menu = activity.bottomNavigationView.getMenu();
            menu.findItem(R.id.action_albums).setChecked(true);
            return;
        }

        if (i == 2) {
            menu = activity.bottomNavigationView.getMenu();
            menu.findItem(R.id.action_search).setChecked(true);
            return;
        }

        // Index 3 is the last mapped page; any other index leaves the checked item unchanged.
        if (i == 3) {
            menu = activity.bottomNavigationView.getMenu();
            menu.findItem(R.id.action_settings).setChecked(true);
        }
    }
}
