/*
 * Failure path for a splash task: the splash still moves on through showUpdateOrAds using the
 * force update flag it already holds, and the exception message is logged under tag TAG.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.lanbetec.iosgallery.activity.SplashActivity;

import com.google.android.gms.tasks.OnFailureListener;

public class SplashFailureListener implements OnFailureListener {
    public final SplashActivity activity;

    public SplashFailureListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }


    @Override
    public void onFailure(@NonNull Exception exc) {
        SplashActivity.showUpdateOrAds(activity, activity.forceUpdatePrefs.isForceUpdate());
        Log.d("TAG", "onFailure: " + exc.getMessage());
    }
}
