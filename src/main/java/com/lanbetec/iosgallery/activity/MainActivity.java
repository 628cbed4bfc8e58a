/*
 * Sets up the main screen once Dexter reports that both storage permissions are granted. A
 * CustomViewPager then holds the four tab fragments from TabAdapter; the pager reports page
 * changes to BottomNavPageListener, and navigation taps go through MenuHolder. Back is handled in
 * this order: the fragment back stack, then closeOne on the albums tab, then the rate dialog while
 * "STAR" under "RateStatus" is 0 or unset, and finally an exit bottom sheet. openPlayStore opens a
 * store listing for a package name.
 */
package com.lanbetec.iosgallery.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.hsalf.smileyrating.SmileyRating;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.utils.CustomViewPager;

import java.util.List;

import app.ads.InterstitialAdManager;
import app.listeners.BottomNavPageListener;
import app.listeners.BottomSheetDismissListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.ExitAppButtonListener;
import app.listeners.ExitAppClickListener;
import app.listeners.PermissionErrorToastListener;
import app.ui.GalleryFragment;
import app.ui.MediaFragment;
import app.ui.SearchFragment;
import app.ui.SettingsFragment;
import base.BaseActivity;

/**
 * The main screen: four tabs in a pager driven by the bottom navigation, set up once the media
 * permission is granted. With nothing open, Back opens the rate dialog until a rating is stored, then the exit sheet.
 */
public class MainActivity extends BaseActivity {

    public BottomNavigationView bottomNavigationView;
    public CustomViewPager viewPager;
    public int starRating;
    public String prefsName = "RateStatus";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // If any permission is denied, setupViewPager is never called, so the
                        // pager gets no adapter and no tab fragment is created.
                        if (report.areAllPermissionsGranted()) {
                            setupViewPager();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Continuing lets the system permission dialog appear again without
                        // showing an explanation first.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionErrorToastListener(this, 0))
                .check();
    }

    public void setupViewPager() {
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // With four tabs, a limit of 3 keeps every created tab alive, so moving between tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new BottomNavPageListener(this));
        bottomNavigationView.setOnItemSelectedListener(new MenuHolder(this));
    }

    @Override
    public void onBackPressed() {
        // A screen opened in the fragment container closes first, then one step of what is open in the albums tab.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (viewPager.getCurrentItem() == 1
                && ((GalleryFragment) viewPager.getAdapter().instantiateItem(viewPager, 1)).closeOne()) {
            return;
        } else if (getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("STAR", 0) == 0) {
            openRateAppDialog();
        } else {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.dialog_exit);
            sheet.findViewById(R.id.btnNo).setOnClickListener(new BottomSheetDismissListener(this, sheet));
            sheet.findViewById(R.id.btnYes).setOnClickListener(new ExitAppButtonListener(this));
            sheet.show();
        }
    }

    public void openRateAppDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog_layout);
        ((SmileyRating) dialog.findViewById(R.id.smileyRating)).setSmileySelectedListener(new SmileyRatingListener(this));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.findViewById(R.id.btnExit).setOnClickListener(new ExitAppClickListener(this));
        dialog.show();
    }

    /**
     * Opens the store listing through the market scheme; a missing store app is only logged.
     */
    public void openPlayStore(Context context, String packageName) {
        // A null package name does nothing. FLAG_ACTIVITY_NEW_TASK lets the call start from a
        // context that is not an activity.
        if (packageName != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            }
        }
    }

    /**
     * The tabs in MenuItemListener's order: photos, albums, search, settings.
     */
    public static class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fragmentManager) {
            // Only the visible tab reaches RESUMED, so SearchFragment.onResume, which reloads
            // albums and media, runs when that tab is shown rather than when it is a neighbour.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new MediaFragment();
                case 1:
                    return new GalleryFragment();
                case 2:
                    return new SearchFragment();
                // Position 3, and any other value, gives settings; getCount keeps positions within
                // 0 to 3.
                default:
                    return new SettingsFragment();
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * A bottom navigation tap goes through the interstitial counter, then MenuItemListener turns
     * the pager to the tab.
     */
    public static class MenuHolder implements NavigationBarView.OnItemSelectedListener {
        public final MainActivity galleryActivity;

        public MenuHolder(MainActivity mainActivity) {
            galleryActivity = mainActivity;
        }

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the item selected at once, while the page turns later, when the
            // interstitial step runs MenuItemListener.
            InterstitialAdManager.showInterstitial(galleryActivity, new MenuItemListener(this, item));
            return true;
        }
    }
}
