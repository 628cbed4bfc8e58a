/*
 * Ads initialization callback that races SplashTimeoutRunnable: whichever runs first while started
 * is false sets it and calls fetchRemoteConfig, and the other then finds started true and does
 * nothing.
 */
package app.listeners;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.lanbetec.iosgallery.activity.SplashActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashTimeoutCancelListener implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public SplashTimeoutCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        SplashActivity splash = this.activity;
        if (!splash.started) {
            // The pending timeout is cancelled when both a handler and a runnable exist; if either
            // is null there is nothing to cancel.
            Handler handler = splash.handler;
            if (handler != null) {
                Runnable runnable = splash.timeoutRunnable;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            activity.started = true;
            SplashActivity.fetchRemoteConfig(activity);
        }
    }
}
