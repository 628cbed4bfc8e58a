/*
 * Moves the main screen's pager to the page for a chosen menu item once this callback completes.
 * The item is captured at construction and read only in onComplete, which sets
 * owner.galleryActivity.viewPager and gets that page's fragment from the pager adapter.
 */
package com.lanbetec.iosgallery.activity;

import android.view.MenuItem;

import com.lanbetec.iosgallery.R;

import app.ads.Callback;
import app.ui.GalleryFragment;
import app.ui.MediaFragment;
import app.ui.SearchFragment;
import app.ui.SettingsFragment;

public class MenuItemListener implements Callback {
    public final MainActivity.MenuHolder owner;
    public final MenuItem menuItem;

    @Override
    public void onComplete() {
        // Each item has a fixed page index: photos 0, albums 1, search 2, settings 3. Any other
        // item id leaves the pager where it is.
        switch (menuItem.getItemId()) {
            case R.id.action_albums:
                owner.galleryActivity.viewPager.setCurrentItem(1);
                // The cast needs the adapter to hold a GalleryFragment at index 1, or a
                // ClassCastException is thrown. The same holds for the fixed index in each case
                // below.
                GalleryFragment albumsFragment = (GalleryFragment) owner.galleryActivity.viewPager.getAdapter().instantiateItem(owner.galleryActivity.viewPager, 1);
                return;
            case R.id.action_photos:
                owner.galleryActivity.viewPager.setCurrentItem(0);
                MediaFragment mediaFragment = (MediaFragment) owner.galleryActivity.viewPager.getAdapter().instantiateItem(owner.galleryActivity.viewPager, 0);
                return;
            case R.id.action_search:
                owner.galleryActivity.viewPager.setCurrentItem(2);
                SearchFragment searchFragment = (SearchFragment) owner.galleryActivity.viewPager.getAdapter().instantiateItem(owner.galleryActivity.viewPager, 2);
                return;
            case R.id.action_settings:
                owner.galleryActivity.viewPager.setCurrentItem(3);
                SettingsFragment settingsFragment = (SettingsFragment) owner.galleryActivity.viewPager.getAdapter().instantiateItem(owner.galleryActivity.viewPager, 3);
                return;
            default:
        }
    }

    public MenuItemListener(MainActivity.MenuHolder menuHolder, MenuItem menuItem) {
        owner = menuHolder;
        this.menuItem = menuItem;
    }
}
