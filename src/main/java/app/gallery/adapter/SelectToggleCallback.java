/*
 * Runs after the interstitial started by a media cell tap. If a click listener is set and the
 * holder still has a position, it reports the position, flips that item's selected flag and
 * updates the overlay directly, without a rebind.
 */
package app.gallery.adapter;

import android.view.View;

import app.ads.Callback;
import app.model.MediaItem;

public class SelectToggleCallback implements Callback {
    public final MediaSelectClickListener parent;

    public SelectToggleCallback(MediaSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        if (parent.listener != null) {
            // The position is read now, after the ad, so it reflects any list changes made in the
            // meantime.
            int pos = parent.holder.getAdapterPosition();
            if (pos != -1) {
                // The listener runs before the flag flips, so it sees the item's previous selected
                // state.
                parent.listener.onItemClick(pos);

                MediaItem item = parent.adapter.items.get(pos);
                item.selected = !item.selected;
                parent.holder.selectedOverlay.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            }
        }
    }
}
