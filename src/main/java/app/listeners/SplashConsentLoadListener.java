package app.listeners;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.lanbetec.iosgallery.activity.SplashActivity;

/**
 * Loads the consent form once the consent information is updated.
 */
public class SplashConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public SplashConsentLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // SplashConsentFormListener shows the loaded form only while consent is required.
        UserMessagingPlatform.loadConsentForm(activity, new SplashConsentFormListener(activity),
                new SplashConsentErrorListener(activity));
    }


}
