/*
 * Consent update failure handler: the FormError is dropped and SplashActivity.initMobileAds runs,
 * the same end step that the form load and form dismissal paths reach.
 */
package app.listeners;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.lanbetec.iosgallery.activity.SplashActivity;

/**
 * Starts the ads when the consent information cannot be updated.
 */
public class SplashConsentCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity.initMobileAds(activity);
    }

}
