/*
 * Handles a tap on a day row's second image by showing an interstitial ad. When the ad completes,
 * SecondItemCallback reports the stored position.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.View;

import app.ads.InterstitialAdManager;

public class SecondItemClickListener implements View.OnClickListener {

    public final DayAdapter adapter;
    public final int position;

    public SecondItemClickListener(DayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an Activity, or this cast fails.
        InterstitialAdManager.showInterstitial((Activity) adapter.context, new SecondItemCallback(this));
    }
}
