package app.listeners;

import androidx.annotation.NonNull;

import com.lanbetec.iosgallery.activity.SplashActivity;

import e7.d_2;
import e7.e_2;

public class SplashConsentErrorListener implements e_2 {
    public final SplashActivity activity;

    public SplashConsentErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void b(@NonNull d_2 consentError) {
        // A consent error does not block the app; ads are initialised anyway.
        SplashActivity.initMobileAds(activity);
    }
}
