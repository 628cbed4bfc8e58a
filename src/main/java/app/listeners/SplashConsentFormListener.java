/*
 * Shows a loaded consent form on the splash activity when the stored consent status is 2;
 * otherwise it starts the ads straight away. Showing builds a full-screen, non-cancelable Dialog
 * with the form's g as its content and stores the dismissed listener, which starts the ads, in j.
 * If showing cannot go ahead, the error goes to that same listener, so every path can still reach
 * initMobileAds.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.lanbetec.iosgallery.activity.SplashActivity;

import java.util.Objects;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import r5.j_2;
import r5.l_2;
import r5.o0_2;
import r5.p0_2;

public class SplashConsentFormListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity activity;

    public SplashConsentFormListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentFormLoadSuccess(@NonNull ConsentForm loadedForm) {
        // Consent status 2 means the form still has to be shown before continuing
        if (((p0_2) activity.consentInformation).a.b.getInt("consent_status", 0) == 2) {
            ConsentForm.OnConsentFormDismissedListener dismissedListener = new ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public void onConsentFormDismissed(@NonNull FormError formError) {
                    SplashActivity.initMobileAds(activity);
                }
            };
            l_2 consentForm = (l_2) loadedForm;
            Objects.requireNonNull(consentForm);
            // Must run on the main thread; on any other thread it throws before the form is
            // touched.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            o0_2 showError = null;
            // Only the call whose compareAndSet on h succeeds shows the dialog; a repeat call gets
            // error code 3 instead.
            if (consentForm.h.compareAndSet(false, true)) {
                j_2 lifecycleCallbacks = new j_2(consentForm, activity);
                consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                consentForm.k.set(lifecycleCallbacks);
                consentForm.b.a = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.g);
                // Not cancelable, so the back key cannot close it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Full screen with a transparent background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    consentForm.j.set(dismissedListener);
                    dialog.show();
                    consentForm.f = dialog;
                    consentForm.g.a("UMP_messagePresented", "");
                } else {
                    showError = new o0_2(3, "Activity with null windows is passed in.");
                }
            } else {
                showError = new o0_2(3, "ConsentForm#show can only be invoked once.");
            }
            // Either error, a repeated show or a null window, skips the dialog and reaches the
            // dismissed listener as showError.a(), so the ads still start.
            if (showError != null) {
                dismissedListener.onConsentFormDismissed(showError.a());
                return;
            }
            return;
        }
        // Any other consent status needs no form.
        SplashActivity.initMobileAds(activity);
    }
}
