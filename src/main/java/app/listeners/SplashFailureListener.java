package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.lanbetec.iosgallery.activity.SplashActivity;

import z5.e_2;

public class SplashFailureListener implements e_2 {
    public final SplashActivity activity;

    public SplashFailureListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }


    @Override
    public void o(@NonNull Exception exc) {
        // On failure the existing prefsHolder decides between update and ads; the exception
        // message is only logged.
        SplashActivity.showUpdateOrAds(activity, activity.prefsHolder.isForceUpdate());
        Log.d("TAG", "onFailure: " + exc.getMessage());
    }
}
