/*
 * Handles a tap on a month card by showing an interstitial ad. The ad gets a callback that reads
 * this listener's holder, adapter and listener once the ad closes.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.View;

import app.ads.InterstitialAdManager;

public class MonthCardClickListener implements View.OnClickListener {

    public final MonthAdapter.MonthHolder                            holder;
    public final MonthAdapter                                        adapter;
    public final MonthAdapter.MonthClickListener                     listener;

    public MonthCardClickListener(MonthAdapter.MonthHolder holder, MonthAdapter adapter, MonthAdapter.MonthClickListener listener) {
        this.holder      = holder;
        this.adapter     = adapter;
        this.listener    = listener;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to Activity here, so the adapter must be built with one.
        InterstitialAdManager.showInterstitial(
                (Activity)adapter.context,
                new MonthCardPermissionCallback(this));
    }
}
