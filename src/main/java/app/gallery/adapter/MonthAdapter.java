/*
 * Shows each month group as a card in a RecyclerView, and shows a group with an empty date as a
 * count row. A month card takes its month, year, thumbnail and duration from the group's first
 * item, and its date range from the group's first and last items. A tap on a card or on its next
 * area shows an interstitial ad. Only when the ad closes is the group's first item passed to the
 * listener.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import model.DayGroup;
import app.model.MediaItem;

import com.lanbetec.iosgallery.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used to inflate rows and look up strings. The click listeners cast it to Activity, so it
     * must be one.
     */
    public Context                 context;
    /**
     * Held by reference, not copied. A group whose date is "" renders as the count row.
     */
    public List<DayGroup>          groups;

    /**
     * Read once as each MonthHolder is created, so a listener set later reaches only holders
     * created after that. The callbacks cast it to MediaFragment.MediaPickListener.
     */
    public MonthClickListener listener;
    public interface MonthClickListener { }

    @Override
    public int getItemViewType(int pos) {
        // A null date still gives type 0, a month card, because "".equals(null) is false. Only an
        // exactly empty date gives type 1, the count row.
        return !"".equals(groups.get(pos).date) ? 0 : 1;
    }

    @Override public int getItemCount() {
        if (groups != null)
            return groups.size();
        return 0;
    }

    public void setGroups(List<DayGroup> groups) {
        // Replaces the list and redraws every row, since no finer change notice is sent.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public MonthAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0)
            return new MonthHolder(inflater.inflate(R.layout.item_month, parent, false), listener);
        else if (viewType == 1)
            return new MonthCountHolder(inflater.inflate(R.layout.item_count, parent, false));
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int pos)
    {
        DayGroup group = groups.get(pos);

        switch (holder1.getItemViewType()) {
            case 0:
                MonthHolder holder = (MonthHolder)holder1;
                SimpleDateFormat  dateFormat  = new SimpleDateFormat("MMMM");
                SimpleDateFormat  yearFormat  = new SimpleDateFormat("yyyy");
                // The group needs at least one item, because index 0 supplies the title, year,
                // thumbnail and duration.
                MediaItem mediaItem   = group.items.get(0);

                String monthString  = dateFormat.format(mediaItem.date);
                monthString =  monthString.substring(0, 1).toUpperCase() + monthString.substring(1); //capitalizing the first letter of the month
                holder.titleText.setText(monthString);
                holder.yearText.setText(yearFormat.format(mediaItem.date));

                // dateTo comes from the first item and dateFrom from the last, both in the
                // locale's long style, so the label shows the last item's date first.
                String dateTo   = DateFormat.getDateInstance(DateFormat.LONG).format(group.items.get(0).date);
                String dateFrom = DateFormat.getDateInstance(DateFormat.LONG).format(group.items.get(group.items.size() - 1).date);
                com.bumptech.glide.Glide.with(holder.thumbnail.getContext()).load(group.items.get(0).uri).dontAnimate().into(holder.thumbnail);
                if (group.items.get(0).duration == 0)
                    holder.durationText.setText("");
                else
                    holder.durationText.setText(DateFormatter.formatDuration(group.items.get(0).duration));
                if (dateFrom.equals(dateTo)) {
                    holder.monthText.setText(dateTo);
                } else {
                    // Drops the last five characters of dateFrom. In an English long date these
                    // are the comma, space and four-digit year, so the year appears only once,
                    // after dateTo.
                    holder.monthText.setText(dateFrom.substring(0, dateFrom.length() - 5) + " - " + dateTo);
                }

                break;
            case 1:
                MonthCountHolder holder3 = (MonthCountHolder)holder1;
                // Counts every group in the list, this row left out.
                int count = groups.size() - 1;
                // With 3 groups, count is 2 and reads "2 items". With 2 groups, count is 1 and
                // takes the singular string.
                if (count >= 2)
                    holder3.countText.setText(String.valueOf(count) + " " + context.getString(R.string.items));
                else
                    holder3.countText.setText(String.valueOf(count) + " " + context.getString(R.string.item));
                break;
        }
    }

    /**
     * Month
     */
    public class MonthHolder extends RecyclerView.ViewHolder
    {
        public CardView        card;
        public RelativeLayout  nextLayout;
        public ImageView       thumbnail;
        public TextView        yearText;
        public TextView        titleText;
        public TextView        monthText;
        public TextView        durationText;

        /**
         * Looks up the card views, then hooks the card and the next area to ad-gated handlers that
         * share this holder, the adapter and the listener.
         */
        public MonthHolder(View itemView, MonthClickListener listener) {
            super(itemView);
            this.nextLayout   = (RelativeLayout)itemView.findViewById(R.id.layoutNext);
            this.durationText = (TextView)itemView.findViewById(R.id.txtDuration);
            this.monthText    = (TextView)itemView.findViewById(R.id.txtMonth);
            this.titleText    = (TextView)itemView.findViewById(R.id.txtTitle);
            this.card         = (CardView)itemView.findViewById(R.id.cardItemMonth);
            this.thumbnail    = (ImageView)itemView.findViewById(R.id.imgItemMonth);
            this.yearText     = (TextView)itemView.findViewById(R.id.txtTitle1);

            card.setOnClickListener(new MonthCardClickListener(this, MonthAdapter.this, listener));

            nextLayout.setOnClickListener(new MonthNextClickListener(this, MonthAdapter.this, listener));
        }
    }

    /**
     * Month Count Holder
     */
    public class MonthCountHolder extends RecyclerView.ViewHolder
    {
        public TextView      countText;

        public MonthCountHolder(View itemView) {
            super(itemView);
            this.countText = itemView.findViewById(R.id.txtCountItem);
        }
    }
}
