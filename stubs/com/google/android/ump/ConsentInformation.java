package com.google.android.ump;

/** Stand-in for UMP's ConsentInformation (also called e7.b_2) and its update listeners. */
public interface ConsentInformation {

    /** Stand-in for OnConsentInfoUpdateSuccessListener (e7.b_2.b_3). */
    interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    /** Stand-in for OnConsentInfoUpdateFailureListener (e7.b_2.a_2). */
    interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(e7.d_2 formError);
    }
}
