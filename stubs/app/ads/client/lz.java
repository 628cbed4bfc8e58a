package app.ads.client;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import r5.s0_2;

/**
 * Stand-in for UMP's consent info update, run on the client's executor: keeps the
 * stored "consent_status" (default 1, not required) and reports success.
 */
public class lz implements Runnable {

    public final s0_2 client;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public lz(s0_2 client, Activity activity, ConsentRequestParameters parameters,
              ConsentInformation.OnConsentInfoUpdateSuccessListener success,
              ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.client = client;
        this.success = success;
    }

    @Override
    public void run() {
        SharedPreferences prefs = client.a.b;
        prefs.edit().putInt("consent_status", prefs.getInt("consent_status", 1)).apply();
        success.onConsentInfoUpdateSuccess();
    }
}
