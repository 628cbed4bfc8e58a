/*
 * Finishes a month card tap once the interstitial is done, reporting the tapped group through the
 * stored listener.
 */
package app.gallery.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Callback;
import model.DayGroup;

import app.ui.MediaFragment;

public class MonthCardPermissionCallback implements Callback {

    public final MonthCardClickListener                              clickListener;

    public MonthCardPermissionCallback(MonthCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete() {
        // Runs after the interstitial closes. It needs a MediaFragment.MediaPickListener and
        // reports the group's first item.
        if (clickListener.listener != null) {
            // The position is read when the ad closes, not at tap time. A row that moved meanwhile
            // reports its current group, and a row no longer in the adapter reports nothing.
            int          p = clickListener.holder.getAdapterPosition();

            if (p != RecyclerView.NO_POSITION) {
                DayGroup     i = clickListener.adapter.groups.get(p);

                ((MediaFragment.MediaPickListener)clickListener.listener).onMediaPicked(i.items.get(0));

            }
        }
    }
}
