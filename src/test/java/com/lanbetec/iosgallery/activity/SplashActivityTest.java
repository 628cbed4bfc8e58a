/*
 * Robolectric tests of SplashActivity's start-up: consent and ads, remote config values stored in
 * ADS_PREFS, the no-network retry dialog, the force update dialog, and the app-open ad shown when
 * the app returns. Remote config comes from a properties file whose path is put in the
 * "remoteconfig" system property. The @After method clears that property so one test's config does
 * not reach the next. run advances the main looper clock so that delayed tasks fire, and
 * nextStarted pops the next started activity intent.
 */
package com.lanbetec.iosgallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanbetec.iosgallery.AdUtils.AppOpenManager;
import com.lanbetec.iosgallery.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import app.ads.AppOpenAdCallback;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  @After
  public void noRemoteConfig() {
    System.clearProperty("remoteconfig");
  }

  static void remoteConfig(String values) throws Exception {
    File file = File.createTempFile("remoteconfig", ".properties");
    file.deleteOnExit();
    try (FileWriter out = new FileWriter(file)) {
      out.write(values);
    }
    System.setProperty("remoteconfig", file.getPath());
  }

  /**
   * Ten 100 ms idles per second, so run(4) advances the clock 4 s in 40 steps and runs each task
   * that comes due along the way.
   */
  static void run(int seconds) {
    for (int i = 0; i < seconds * 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  static Intent nextStarted() {
    return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void consentThenAdsThenRemoteConfigStoredThenTheAppOpenAdLeadsToMain() throws Exception {
    // Each remote key goes to its own ADS_PREFS key: Gallery_Adscount is stored as the string "3",
    // Gallery_G_OpenAd_ID as ggl_appopen, Gallery_app_version as the long 5, and
    // Gallery_force_update as force_update.
    remoteConfig("Gallery_Adscount=3\nGallery_Priority=google_admob\nGallery_G_OpenAd_ID=open-unit\n"
        + "Gallery_app_version=5\nGallery_force_update=false\n");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    run(1);
    // The ads answered before the 3 s timeout, which was taken off.
    assertTrue(splash.started);
    assertFalse(splash.handler.hasCallbacks(splash.timeoutRunnable));
    SharedPreferences ads = splash.getSharedPreferences("ADS_PREFS", 0);
    assertEquals("3", ads.getString("adscount", null));
    assertEquals("open-unit", ads.getString("ggl_appopen", null));
    assertEquals(5, ads.getLong("app_version", 0));
    // The default of true means this passes only if false was actually stored.
    assertFalse(ads.getBoolean("force_update", true));
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void aFailedFetchStillGoesOnWithTheStoredPrefs() {
    // A path to a file that does not exist makes the fetch fail, and the splash must still open
    // MainActivity.
    System.setProperty("remoteconfig", "/nonexistent/remoteconfig.properties");
    Robolectric.buildActivity(SplashActivity.class).setup();
    run(1);
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    // Once only.
    assertNull(nextStarted());
  }

  @Test
  public void withoutNetworkTheDialogRetries() {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // The original network info is saved so it can be restored before the retry; with null the app
    // sees no active connection.
    android.net.NetworkInfo network = cm.getActiveNetworkInfo();
    shadowOf(cm).setActiveNetworkInfo(null);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    run(4);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertFalse(splash.isFinishing());
    shadowOf(cm).setActiveNetworkInfo(network);
    // Retry checks again with the network restored, closes the dialog and goes on to MainActivity.
    dialog.findViewById(R.id.retry).performClick();
    run(1);
    assertFalse(dialog.isShowing());
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void forceUpdateAsksToUpdateOrExit() throws Exception {
    remoteConfig("Gallery_app_version=6\nGallery_force_update=true\n");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    run(1);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The positive button opens the store listing but leaves the splash running; only the negative
    // button finishes it.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run(1);
    assertEquals("market://details?id=com.lanbetec.iosgallery", nextStarted().getDataString());
    assertFalse(splash.isFinishing());
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    run(1);
    assertTrue(splash.isFinishing());
  }

  @Test
  public void appOpenManagerShowsAnAdWhenTheAppComesBack() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(MainActivityTest.MEDIA);
    // The cast requires the test application to be MyApp; its manager outlives the activities
    // built here.
    AppOpenManager manager = ((MyApp) app).appOpenManager;
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    run(1);
    AppOpenAd held = manager.appOpenAd;
    assertNotNull(held);
    // Stopping and then restarting MainActivity stands for leaving the app and coming back, which
    // is when the manager attaches AppOpenAdCallback to the ad it holds.
    main.pause().stop();
    main.restart().start().resume();
    assertTrue(held.callback instanceof AppOpenAdCallback);
    run(1);
    // Shown, dismissed, and the next one loaded.
    assertFalse(AppOpenManager.isShowingAd);
    assertNotSame(held, manager.appOpenAd);
    assertNotNull(manager.appOpenAd);
  }
}
