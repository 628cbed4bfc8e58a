/*
 * Robolectric tests drive SettingsFragment hosted in a plain AppCompatActivity. One test walks the
 * share, privacy, contact and rate rows, checking each started intent, the stored rating and the
 * big native ad slot; the other checks the toast shown when no app can open the privacy link.
 * Started intents are read one at a time through next.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.hsalf.smileyrating.SmileyRating;
import com.lanbetec.iosgallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.NativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

  /**
   * Adds the fragment at once and idles the main looper, so its views and queued work are ready
   * before the first click.
   */
  static AppCompatActivity host(SettingsFragment settings) {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /**
   * Takes the next unread started intent, or null; each call consumes one, so calls must follow
   * the order of the clicks.
   */
  static Intent next() {
    return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void rowsShareRatePrivacyContactAndTheBigNativeAdShows() {
    // These ad fields are static and shared, so they are reset to start with no loaded ad.
    NativeAdManager.bigFacebookContainer = null;
    NativeAdManager.bigGoogleContainer = null;
    NativeAdManager.bigFacebookLoaded = false;
    SettingsFragment settings = new SettingsFragment();
    AppCompatActivity activity = host(settings);
    // The first resume only requests the Facebook ad; the next shows its container.
    settings.onResume();
    // The slot's first child must be the shared Facebook container itself, and that container must
    // already hold a view.
    ViewGroup slot = activity.findViewById(R.id.bignative11);
    assertEquals(NativeAdManager.bigFacebookContainer, slot.getChildAt(0));
    assertTrue(NativeAdManager.bigFacebookContainer.getChildCount() > 0);

    activity.findViewById(R.id.layoutShare).performClick();
    Intent share = next();
    // The chooser's inner intent carries share text ending with the app's store page address.
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
        .endsWith("https://play.google.com/store/apps/details?id=com.lanbetec.iosgallery"));
    activity.findViewById(R.id.layoutPrivacyPolicy).performClick();
    assertEquals(activity.getString(R.string.privacy), next().getDataString());
    activity.findViewById(R.id.layoutContactUs).performClick();
    // Contact goes through a chooser too; its inner mail intent is tied to one fixed mail app
    // package.
    Intent mail = ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT));
    assertEquals("com.google.android.gm", mail.getPackage());

    activity.findViewById(R.id.layoutRate).performClick();
    Dialog rate = ShadowDialog.getLatestDialog();
    ((SmileyRating) rate.findViewById(R.id.smileyRating)).getChildAt(3).performClick();
    assertEquals("market://details?id=com.lanbetec.iosgallery", next().getDataString());
    assertEquals(4, activity.getSharedPreferences("RateStatus", 0).getInt("STAR", 0));
    // Cancel only closes the dialog; exit in a reopened dialog finishes the host activity.
    rate.findViewById(R.id.btnCancel).performClick();
    assertFalse(rate.isShowing());
    activity.findViewById(R.id.layoutRate).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void privacyWithNoAppToOpenItToasts() {
    AppCompatActivity activity = host(new SettingsFragment());
    // With activity checking on, a start that no installed activity resolves fails, so the
    // fragment's toast shows instead.
    shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
    activity.findViewById(R.id.layoutPrivacyPolicy).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle this request."));
  }
}
