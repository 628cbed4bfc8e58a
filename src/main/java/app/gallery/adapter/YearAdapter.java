/*
 * Shows each media item with a non-empty uri as a card labelled with that item's year, and shows
 * an item with an empty uri as a count row. Tapping a card shows an interstitial ad. When the ad
 * closes, the fragment's month view opens at the tapped item's month.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem;

import com.lanbetec.iosgallery.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and look up strings. The click handler casts it to Activity.
     */
    public Context                 context;
    /**
     * Held by reference. Each entry with a non-empty uri is shown as one year card.
     */
    public List<MediaItem>         items;

    /**
     * Captured by each YearHolder at creation, so set it before rows are created. The callback
     * casts it to MediaFragment.DatePickListener.
     */
    public YearClickListener listener;
    public interface YearClickListener { }

    @Override
    public int getItemViewType(int pos) {
        // A null uri still gives type 0, because "".equals(null) is false. Only an exactly empty
        // uri gives the count row.
        return !"".equals(items.get(pos).uri) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    public YearAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 1 inflates the same count layout used by the month list.
        if (viewType == 0)
            return new YearHolder(inflater.inflate(R.layout.item_year, parent, false), listener);
        else if (viewType == 1)
            return new YearCountHolder(inflater.inflate(R.layout.item_count, parent, false));

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int pos) {

        MediaItem item = items.get(pos);

        switch (holder1.getItemViewType())
        {
            case 0:
                YearHolder        holder = (YearHolder)holder1;
                // Loaded with no size override, so Glide sizes the image to the target view.
                com.bumptech.glide.Glide.with(holder.thumbnail.getContext()).load(item.uri).dontAnimate().into(holder.thumbnail);

                // The year comes from the item's date, formatted in the default locale.
                holder.yearText.setText(String.valueOf(new SimpleDateFormat("yyyy").format(item.date)));
                // A zero duration clears the label. Otherwise it shows as a length, mm:ss or h:mm:ss.
                if (item.duration == 0)
                    holder.durationText.setText("");
                else
                    holder.durationText.setText(DateFormatter.formatDuration(item.duration));
                break;
            case 1:
                YearCountHolder holder3 = (YearCountHolder)holder1;
                // Counts every year in the list, this row left out, so 5 entries read "4 items".
                // Below 2 the singular string is used.
                int count = items.size() - 1;
                if (count >= 2)
                    holder3.countText.setText(String.valueOf(count) + " " + context.getString(R.string.items));
                else
                    holder3.countText.setText(String.valueOf(count) + " " + context.getString(R.string.item));
                break;
        }
    }

    /**
     * Year
     */
    public class YearHolder extends RecyclerView.ViewHolder {

        public CardView       card;
        public ImageView      thumbnail;
        public TextView       yearText;
        public TextView       durationText;

        /**
         * Hooks the card to an ad-gated click handler that holds this holder, so the tapped row is
         * looked up only when the ad closes.
         */
        public YearHolder(View itemView, YearClickListener listener) {
            super(itemView);

            this.card = (CardView)itemView.findViewById(R.id.cardItemYear);
            this.durationText = (TextView)itemView.findViewById(R.id.txtDuration);
            this.yearText = (TextView)itemView.findViewById(R.id.txtYear);
            this.thumbnail = (ImageView)itemView.findViewById(R.id.imgItemYear);

            card.setOnClickListener(new YearCardClickListener(this, YearAdapter.this, listener));
        }
    }

    /**
     * Year Count Holder
     */
    public class YearCountHolder extends RecyclerView.ViewHolder
    {
        public TextView countText;

        public YearCountHolder(View itemView) {
            super(itemView);
            this.countText = (TextView)itemView.findViewById(R.id.txtCountItem);
        }
    }
}
