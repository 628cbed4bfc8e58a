/*
 * Handles a tap on a media cell by showing an interstitial ad. When the ad completes,
 * SelectToggleCallback reads the holder's position, calls the click listener and flips the
 * selection. The holder, adapter and listener are kept here for that callback.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.View;

import app.ads.InterstitialAdManager;

public class MediaSelectClickListener implements View.OnClickListener {

    public final MediaAdapter.MediaViewHolder holder;
    public final MediaAdapter.OnMediaClickListener listener;
    public final MediaAdapter adapter;

    public MediaSelectClickListener(MediaAdapter.MediaViewHolder holder, MediaAdapter adapter, MediaAdapter.OnMediaClickListener listener) {
        this.holder = holder;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be an Activity, or this cast fails.
        InterstitialAdManager.showInterstitial((Activity) adapter.context, new SelectToggleCallback(this));
    }
}
