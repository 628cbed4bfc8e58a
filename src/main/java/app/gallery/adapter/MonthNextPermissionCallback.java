/*
 * Completes a next-area tap after the interstitial, reporting the group now at the holder's
 * position.
 */
package app.gallery.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Callback;
import model.DayGroup;

import app.ui.MediaFragment;

public class MonthNextPermissionCallback implements Callback {

    public final MonthNextClickListener clickListener;

    public MonthNextPermissionCallback(MonthNextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete() {
        // Runs after the interstitial closes. It needs a MediaFragment.MediaPickListener and
        // reports the group's first item.
        if (clickListener.listener != null) {
            // Reading the position only now means a removed row yields NO_POSITION and is skipped.
            // A moved row reports the group now in its place.
            int          p = clickListener.holder.getAdapterPosition();

            if (p != RecyclerView.NO_POSITION) {
                DayGroup     i = clickListener.adapter.groups.get(p);

                ((MediaFragment.MediaPickListener)clickListener.listener).onMediaPicked(i.items.get(0));

            }
        }
    }
}
