/*
 * Handles a tap on a year card by showing an interstitial ad. The ad gets a callback that later
 * reads this listener's holder, adapter and listener.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.View;

import app.ads.InterstitialAdManager;

public class YearCardClickListener implements View.OnClickListener {

    public final YearAdapter.YearHolder                                holder;
    public final YearAdapter                                           adapter;
    public final YearAdapter.YearClickListener                         listener;

    public YearCardClickListener(YearAdapter.YearHolder holder, YearAdapter adapter, YearAdapter.YearClickListener listener) {
        this.holder      = holder;
        this.adapter     = adapter;
        this.listener    = listener;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an Activity for this cast to succeed.
        InterstitialAdManager.showInterstitial(
                (Activity)adapter.context,
                new YearCardPermissionCallback(this));
    }
}
