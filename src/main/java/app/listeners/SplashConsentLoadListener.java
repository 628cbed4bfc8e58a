package app.listeners;

import com.lanbetec.iosgallery.activity.SplashActivity;

/**
 * Declares no methods of its own and only keeps the splash activity.
 */
public class SplashConsentLoadListener implements e7.b_2.b_3 {
    public final SplashActivity activity;

    public SplashConsentLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }


}
