package app.listeners;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.lanbetec.iosgallery.activity.SplashActivity;

import j4.b_2;
import j4.c_2;

public class SplashTimeoutCancelListener implements c_2 {
    public final SplashActivity activity;

    public SplashTimeoutCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull b_2 initializationStatus) {
        SplashActivity splash = this.activity;
        // Same started guard as SplashTimeoutRunnable, so remote config is fetched only once
        // between the two.
        if (!splash.started) {
            Handler handler = splash.handler;
            if (handler != null) {
                Runnable runnable = splash.timeoutRunnable;
                if (runnable != null) {
                    // Removing the pending splash task stops the timeout firing later; a null
                    // handler or task is skipped.
                    handler.removeCallbacks(runnable);
                }
            }
            activity.started = true;
            SplashActivity.fetchRemoteConfig(activity);
        }
    }
}
