package com.lanbetec.iosgallery;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import device.MediaStoreSetup;

/**
 * The start: runs the app as a phone would, from the manifest's launcher activity to the main
 * screen and through its four tabs, writing a PNG of each screen to target/screens/.
 * {@code mvn -q test -Dtest=Start -Dmedia=DIR} (DIR: the folder the media store lists).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

  final List<ActivityController<? extends Activity>> running = new ArrayList<>();

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String media = System.getProperty("media", "");
    // The device's media store lists the given folder (none: an empty store).
    MediaStoreSetup.register(media.isEmpty() ? null : new File(media));
    // The user allows the media access the main screen asks for.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    shot("splash");
    MainActivity main = null;
    // At most 30 s of the app's time.
    for (int i = 0; i < 300 && main == null; i++) {
      run(100);
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        Activity activity = launch(next);
        if (activity instanceof MainActivity) {
          main = (MainActivity) activity;
        }
      }
    }
    assertNotNull("MainActivity did not show", main);
    int[] tabs = {R.id.action_photos, R.id.action_albums, R.id.action_search, R.id.action_settings};
    String[] names = {"photos", "albums", "search", "settings"};
    for (int i = 0; i < tabs.length; i++) {
      main.findViewById(tabs[i]).performClick();
      run(1500);
      if (tabs[i] == R.id.action_photos) {
        // The photos tab in each of its four modes.
        int[] modes = {R.id.txtYears, R.id.txtMonths, R.id.txtDays, R.id.txtAllPhotos};
        String[] modeNames = {"photos-years", "photos-months", "photos-days", "photos"};
        for (int m = 0; m < modes.length; m++) {
          main.findViewById(modes[m]).performClick();
          run(1500);
          shot(modeNames[m]);
        }
      } else if (tabs[i] == R.id.action_albums) {
        shot("albums");
        // The last device folder opens, then the bin, each over the tabs until back is pressed.
        RecyclerView buckets = main.findViewById(R.id.bucketRecycler);
        buckets.findViewHolderForAdapterPosition(buckets.getAdapter().getItemCount() - 1).itemView.performClick();
        run(3000);
        shot("album");
        main.onBackPressed();
        run(500);
        main.findViewById(R.id.txtBin).performClick();
        run(1500);
        shot("bin");
        main.onBackPressed();
        run(500);
      } else if (tabs[i] == R.id.action_search) {
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("cam", true);
        run(1500);
        shot("search");
      } else {
        shot(names[i]);
      }
    }
  }

  /** Starts the intent's activity over the current one, which stops (and goes if finishing). */
  Activity launch(Intent intent) throws Exception {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> below = running.isEmpty() ? null : running.get(running.size() - 1);
    if (below != null) {
      below.pause();
    }
    ActivityController<? extends Activity> top = Robolectric.buildActivity(type, intent).setup();
    if (below != null) {
      below.stop();
      if (below.get().isFinishing()) {
        below.destroy();
        running.remove(below);
      }
    }
    running.add(top);
    return top.get();
  }

  /** Runs the main looper for the given time, letting the app's other threads (Glide, executors) work. */
  static void run(long millis) throws InterruptedException {
    for (long t = 0; t < millis; t += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(5);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  void shot(String name) throws Exception {
    View decor = running.get(running.size() - 1).get().getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
