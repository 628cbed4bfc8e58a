/*
 * Robolectric tests of NativeAdManager and InterstitialAdManager, inspected through their static
 * fields. setUp clears those fields and starts an AppCompatActivity. Each test steers the ad loads
 * through the "ADS_PREFS" preferences, setting a unit id to "fail" to make a load fail. One test
 * builds a two-photo library and checks the photos tab's small native ad and the interstitial tap
 * count. The others chain failures to show each load handing over to the other network and back.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.activity.MyApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.gallery.adapter.DayAdapter;
import app.ui.MediaFragment;
import device.MediaStoreSetup;

/** Native ads in the containers the screens give them, interstitials on every Nth tap, and the network fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdsInScreensTest {

  @Rule public TemporaryFolder temp = new TemporaryFolder();
  Activity activity;

  /**
   * Runs every task queued on the main looper, so pending load callbacks and view work finish
   * before the next assertion.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static SharedPreferences.Editor prefs() {
    // Mode 0 is MODE_PRIVATE. MyApp.context is set only in MyApp.onCreate, so these helpers depend
    // on MyApp having run as the test application.
    return MyApp.context.getSharedPreferences("ADS_PREFS", 0).edit();
  }

  @Before
  public void setUp() {
    // The managers keep static state; start each test from what a fresh process has.
    NativeAdManager.bigFacebookContainer = NativeAdManager.smallFacebookContainer = null;
    NativeAdManager.bigGoogleContainer = NativeAdManager.smallGoogleContainer = NativeAdManager.smallFallbackContainer = null;
    NativeAdManager.bigFacebookLoaded = NativeAdManager.smallFacebookLoaded = false;
    InterstitialAdManager.googleInterstitial = null;
    InterstitialAdManager.fbInterstitial = InterstitialAdManager.fbInterstitialFallback = null;
    InterstitialAdManager.showCount = 0;
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  @Test
  public void photosTabShowsTheSmallAdAndEverySecondTapWaitsForTheInterstitial() throws Exception {
    for (int i = 0; i < 2; i++) {
      File photo = new File(temp.getRoot(), "Camera/p" + i + ".jpg");
      photo.getParentFile().mkdirs();
      ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg", photo);
      // Each photo is one day older than the one before it, so the two fall on different days.
      photo.setLastModified(1700000000000L - i * 86400000L);
    }
    MediaStoreSetup.register(temp.getRoot());
    // commit writes at once, so the managers read the new values. Google comes first, and with
    // adscount "2" the first day tap opens directly while the second waits for the interstitial,
    // as the assertions below check.
    prefs().putString("priority", "google_admob").putString("adscount", "2").commit();
    // The interstitial is loaded before the fragment exists, so it is ready by the second tap.
    InterstitialAdManager.loadGoogleInterstitial(activity);
    MediaFragment photos = new MediaFragment();
    ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, photos).commitNow();
    idle();
    // The first resume requested the Google ad; coming back shows it in nativeSmall.
    photos.onResume();
    ViewGroup slot = photos.getView().findViewById(R.id.nativeSmall);
    // The container is the first child of nativeSmall and itself wraps the Google ad view.
    assertEquals(NativeAdManager.smallGoogleContainer, slot.getChildAt(0));
    assertEquals(NativeAdManager.smallGoogleView, NativeAdManager.smallGoogleContainer.getChildAt(0));

    photos.txtDays.performClick();
    dayImage(photos).performClick();
    // The first tap on a day's image opens that day at once, which hides the day list.
    assertEquals(View.GONE, photos.dayRecycler.getVisibility());
    photos.txtDays.performClick();
    dayImage(photos).performClick();
    // The second tap shows the interstitial; the day opens once it is dismissed.
    assertEquals(View.VISIBLE, photos.dayRecycler.getVisibility());
    idle();
    // Idling lets the shown ad finish; the deferred open then runs, hiding the day list and
    // selecting the All Photos label.
    assertEquals(View.GONE, photos.dayRecycler.getVisibility());
    assertTrue(photos.txtAllPhotos.isSelected());
  }

  /**
   * Idles first so the recycler has laid out its rows before position 0 is looked up, then returns
   * that day's first image view.
   */
  static View dayImage(MediaFragment photos) {
    idle();
    RecyclerView.ViewHolder day = photos.dayRecycler.findViewHolderForAdapterPosition(0);
    return ((DayAdapter.DayViewHolder) day).firstImage;
  }

  @Test
  public void aFailedNativeLoadMovesToTheNextNetwork() {
    prefs().putString("fb_native", "fail").commit();
    NativeAdManager.loadBigFacebookNative();
    idle();
    // With the Facebook unit set to "fail", its container is cleared and the big Google ad fills
    // the Google container instead.
    assertNull(NativeAdManager.bigFacebookContainer);
    assertEquals(NativeAdManager.bigGoogleView, NativeAdManager.bigGoogleContainer.getChildAt(0));

    prefs().putString("fb_native", "").putString("ggl_native", "fail").commit();
    NativeAdManager.loadBigGoogleNative();
    idle();
    assertNull(NativeAdManager.bigGoogleContainer);
    // The reverse case: a failed Google load leaves one child in the Facebook container.
    assertEquals(1, NativeAdManager.bigFacebookContainer.getChildCount());

    // Small: the first Google request fails, the second one fills the fallback container ...
    NativeAdManager.loadSmallGoogleNative();
    // The first request still reads "fail" from above. Clearing the key before idle lets the
    // retry, which reads the preference when it runs, succeed into the fallback container.
    prefs().putString("ggl_native", "").commit();
    idle();
    assertNull(NativeAdManager.smallGoogleContainer);
    assertEquals(NativeAdManager.smallGoogleViewLoaded, NativeAdManager.smallFallbackContainer.getChildAt(0));
    // ... or fails too and the Facebook banner comes ...
    prefs().putString("ggl_native", "fail").commit();
    NativeAdManager.loadSmallGoogleNative();
    idle();
    assertNull(NativeAdManager.smallFallbackContainer);
    assertEquals(1, NativeAdManager.smallFacebookContainer.getChildCount());
    // ... whose failure goes back to Google.
    NativeAdManager.smallFacebookLoaded = false;
    prefs().putString("ggl_native", "").putString("fb_Small_native", "fail").commit();
    NativeAdManager.loadSmallFacebookBanner();
    idle();
    assertNull(NativeAdManager.smallFacebookContainer);
    assertEquals(NativeAdManager.smallGoogleView, NativeAdManager.smallGoogleContainer.getChildAt(0));

    // Two Google requests in flight that both fail each clear their own container; Facebook comes.
    NativeAdManager.bigFacebookLoaded = false;
    prefs().putString("ggl_native", "fail").putString("fb_native", "").putString("fb_Small_native", "").commit();
    NativeAdManager.loadBigGoogleNative();
    NativeAdManager.loadBigGoogleNative();
    NativeAdManager.loadSmallGoogleNative();
    // Two big and two small requests are queued, all with the Google unit set to "fail". The
    // assertions check that each failure clears only its own container and that both Facebook
    // loads end up loaded.
    NativeAdManager.loadSmallGoogleNative();
    idle();
    assertNull(NativeAdManager.bigGoogleContainer);
    assertNull(NativeAdManager.smallGoogleContainer);
    assertNull(NativeAdManager.smallFallbackContainer);
    assertTrue(NativeAdManager.bigFacebookLoaded && NativeAdManager.smallFacebookLoaded);
  }

  @Test
  public void aFailedInterstitialLoadMovesToTheNextNetwork() {
    prefs().putString("ggl_interstitial", "fail").putString("fb_interstitial", "fail").commit();
    InterstitialAdManager.loadGoogleInterstitial(activity);
    // Google, then Google's fallback, then Facebook, then Facebook's fallback, then Google again.
    shadowOf(Looper.getMainLooper()).runOneTask();
    // runOneTask advances one queued task at a time so each hop can be checked: after two tasks
    // the Facebook interstitial exists, and after the third its fallback does.
    shadowOf(Looper.getMainLooper()).runOneTask();
    assertNotNull(InterstitialAdManager.fbInterstitial);
    shadowOf(Looper.getMainLooper()).runOneTask();
    assertNotNull(InterstitialAdManager.fbInterstitialFallback);
    // Clearing the Google unit before idle lets the chain come back round to a successful Google
    // load.
    prefs().putString("ggl_interstitial", "").commit();
    idle();
    assertNotNull(InterstitialAdManager.googleInterstitial);

    // A shown Google ad is used up: when its reload fails on to Facebook, the next show is Facebook's.
    prefs().putString("adscount", "1").putString("ggl_interstitial", "fail").putString("fb_interstitial", "").commit();
    // adscount "1" makes every tap show an ad. This first show uses up the Google ad, and its
    // failing reload passes on to Facebook.
    InterstitialAdManager.showInterstitial(activity, () -> { });
    idle();
    InterstitialAd facebook = InterstitialAdManager.fbInterstitial;
    assertTrue(facebook.isAdLoaded());
    InterstitialAdManager.showInterstitial(activity, () -> { });
    // The second show uses up the Facebook ad, so a new object takes its place.
    assertNotSame(facebook, InterstitialAdManager.fbInterstitial);
  }
}
