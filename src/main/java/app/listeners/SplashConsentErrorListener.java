/*
 * Consent form load failure handler: the error is not inspected, and the splash falls through to
 * SplashActivity.initMobileAds, so startup continues without any form.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.lanbetec.iosgallery.activity.SplashActivity;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class SplashConsentErrorListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashActivity activity;

    public SplashConsentErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentFormLoadFailure(@NonNull FormError consentError) {
        SplashActivity.initMobileAds(activity);
    }
}
