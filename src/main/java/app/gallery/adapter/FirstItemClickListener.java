/*
 * Handles a tap on a day row's first image by showing an interstitial ad. When the ad completes,
 * FirstItemCallback reports the stored position.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.View;

import app.ads.InterstitialAdManager;

public class FirstItemClickListener implements View.OnClickListener {

    public final DayAdapter adapter;
    public final int position;

    public FirstItemClickListener(DayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an Activity, or this cast fails.
        InterstitialAdManager.showInterstitial((Activity) adapter.context, new FirstItemCallback(this));
    }
}
