/*
 * Splash timeout fallback: if initialization has not already set started, it sets the flag and
 * calls fetchRemoteConfig itself, so the flow goes on without it.
 */
package app.listeners;

import com.lanbetec.iosgallery.activity.SplashActivity;

public class SplashTimeoutRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity splash = this.activity;
        if (!splash.started) {
            splash.started = true;
            SplashActivity.fetchRemoteConfig(splash);
        }
    }
}
