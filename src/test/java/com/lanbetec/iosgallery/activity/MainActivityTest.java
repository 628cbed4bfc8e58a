/*
 * Robolectric tests of MainActivity covering three things: the bottom navigation kept in step with
 * the pager, the storage permission request that goes through Dexter before the pages exist, and
 * the back-press flow that shows the rate dialog and then the exit sheet. grantedMain is the
 * shared start for tests that need the pages built. It grants both permissions before setup and
 * then drains the main looper so that work posted during creation has run.
 */
package com.lanbetec.iosgallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.DexterActivity;
import com.lanbetec.iosgallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.ExitAppButtonListener;
import app.listeners.ExitAppClickListener;
import app.ui.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Both storage permissions in the order the app requests them; SplashActivityTest reuses this
   * array, and the Dexter test checks that element 0 is the first one requested.
   */
  static final String[] MEDIA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  static MainActivity grantedMain() {
    // The grant must come before setup(), so the activity already has both permissions from its
    // first lifecycle call.
    shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  @Test
  public void bottomNavigationAndPagerFollowEachOther() {
    MainActivity main = grantedMain();
    // Menu items and pager pages map both ways: search is page 2 and settings is page 3.
    main.bottomNavigationView.setSelectedItemId(R.id.action_search);
    assertEquals(2, main.viewPager.getCurrentItem());
    // instantiateItem returns the fragment the adapter holds for position 2, so this checks what
    // that page contains and not only the index.
    assertTrue(main.viewPager.getAdapter().instantiateItem(main.viewPager, 2) instanceof SearchFragment);
    main.viewPager.setCurrentItem(3);
    assertEquals(R.id.action_settings, main.bottomNavigationView.getSelectedItemId());
  }

  @Test
  public void mediaPermissionGoesThroughDexterAndASecondRequestToastsTheError() {
    Application app = RuntimeEnvironment.getApplication();
    // Nothing is granted here, so setup starts DexterActivity and the pager gets no adapter until
    // the grant arrives.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    Intent request = shadowOf(app).getNextStartedActivity();
    assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
    assertNull(main.viewPager.getAdapter());

    // A second request while the first is open is Dexter's error, shown as the toast.
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals("Error occurred! ", ShadowToast.getTextOfLatestToast());

    // DexterActivity is built from the intent recorded above, so its permission request can be
    // answered by hand.
    DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
    assertEquals(MEDIA[0], shadowOf(dexter).getLastRequestedPermission().requestedPermissions[0]);
    // The permissions are granted in the shadow as well as in the result array, so the app's
    // permission state matches the answer it is given.
    shadowOf(app).grantPermissions(MEDIA);
    dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, MEDIA,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    // Idling runs the work posted after the grant; the adapter then exists with four pages, the
    // same pages as index 0 to 3 above.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(4, main.viewPager.getAdapter().getCount());
  }

  @Test
  public void backOpensTheRateDialogUntilRatedThenTheExitSheet() {
    MainActivity main = grantedMain();
    main.onBackPressed();
    Dialog rate = ShadowDialog.getLatestDialog();
    assertTrue(shadowOf((View) rate.findViewById(R.id.btnExit)).getOnClickListener() instanceof ExitAppClickListener);
    // A smiley tap stores its stars and opens the store listing.
    ((ViewGroup) rate.findViewById(R.id.smileyRating)).getChildAt(3).performClick();
    assertEquals(4, main.getSharedPreferences("RateStatus", 0).getInt("STAR", 0));
    assertEquals("market://details?id=com.lanbetec.iosgallery",
        shadowOf(main).getNextStartedActivity().getDataString());
    rate.findViewById(R.id.btnCancel).performClick();
    assertFalse(rate.isShowing());

    // After a rating is stored, back press no longer shows the rate dialog and shows the exit
    // bottom sheet instead.
    main.onBackPressed();
    BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
    assertTrue(shadowOf((View) sheet.findViewById(R.id.btnYes)).getOnClickListener() instanceof ExitAppButtonListener);
    sheet.findViewById(R.id.btnNo).performClick();
    assertFalse(sheet.isShowing());
  }
}
