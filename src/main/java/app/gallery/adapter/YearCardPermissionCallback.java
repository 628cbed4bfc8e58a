/*
 * After the interstitial, switches the media fragment to mode 2 and scrolls its month list to the
 * tapped item's month.
 */
package app.gallery.adapter;

import java.util.ArrayList;
import java.util.List;

import java.text.SimpleDateFormat;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Callback;
import app.model.MediaItem;

import app.ui.MediaFragment;

public class YearCardPermissionCallback implements Callback {

    public final YearCardClickListener                                 clickListener;

    public YearCardPermissionCallback(YearCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete() {
        if (clickListener.listener != null) {
            // Read now rather than at tap time. A row no longer in the adapter gives NO_POSITION,
            // and nothing happens.
            int p               = clickListener.holder.getAdapterPosition();

            if (p != RecyclerView.NO_POSITION) {
                MediaItem mediaItem = clickListener.adapter.items.get(p);

                // The listener must be a MediaFragment.DatePickListener.
                MediaFragment.DatePickListener datePickListener = (MediaFragment.DatePickListener)clickListener.listener;
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM/yyyy");
                String monthKey = DateFormatter.formatDate(mediaItem.date, monthFormat);
                MediaFragment activity = datePickListener.fragment;
                List<String> monthKeys = activity.getMonthList(activity.mediaItems);

                int index = 0;
                int i = 0;
                while (true) {
                    // getMonthList's result must be an ArrayList for this cast.
                    ArrayList<String> keyList = (ArrayList<String>) monthKeys;
                    if (i >= keyList.size()) {
                        break;
                    }
                    // A linear search for the first equal key. If the keys are A, B, C and the
                    // item's key is C, index is 2. If nothing matches, index stays 0 and the list
                    // scrolls to its first row.
                    if (monthKey.equals(keyList.get(i))) {
                        index = i;
                        break;
                    }
                    i++;
                }
                // Scrolls monthRecycler to the key's index, which assumes that list's rows follow
                // getMonthList's order.
                MediaFragment.setMode(activity, 2);
                activity.showMode(2);
                activity.monthRecycler.scrollToPosition(index);

            }
        }
    }
}
