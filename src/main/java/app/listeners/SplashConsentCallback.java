package app.listeners;

import com.lanbetec.iosgallery.activity.SplashActivity;

/**
 * Declares no methods of its own and only keeps the splash activity.
 */
public class SplashConsentCallback implements e7.b_2.a_2 {
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

}
