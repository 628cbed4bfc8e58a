package com.google.android.ump;

/** Stand-in for UMP's ConsentInformation and its update listeners. */
public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(FormError formError);
    }
}
