package com.google.android.ump;

/** Stand-in for UMP's ConsentForm; its show() is inlined by its caller. */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
