/*
 * Runs after the interstitial started by a tap on a day row's third image. It forwards the row
 * position captured at bind time to the adapter's listener, which must be a
 * MediaFragment.DayClickListener.
 */
package app.gallery.adapter;

import app.ads.Callback;
import app.ui.MediaFragment;

public class ThirdItemCallback implements Callback {
    public final ThirdItemClickListener parent;

    public ThirdItemCallback(ThirdItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        // The listener is read when the ad finishes, not when the tap happened.
        DayAdapter.DayItemListener dayItemListener = parent.adapter.listener;
        int pos = parent.position;
        ((MediaFragment.DayClickListener) dayItemListener).onItemClick(pos);
    }
}
