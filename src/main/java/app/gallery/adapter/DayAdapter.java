/*
 * Lays out media grouped by day. A group with a non-empty date becomes a row showing the date, a
 * count label and up to three images, and a group whose date is the empty string becomes a footer
 * counting the other groups. Image load sizes are taken from the screen once, in the constructor.
 * A tap on any of the three images shows an interstitial ad through a per-image click listener,
 * and its callback passes the row position to the listener field. setGroups replaces the list and
 * rebinds everything.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import java.util.List;

import model.DayGroup;
import app.model.MediaItem;

public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Read by the image callbacks after an ad finishes. They cast it to
     * MediaFragment.DayClickListener, so it must be of that type when a tap completes.
     */
    public DayItemListener listener;
    public List<DayGroup> items;
    /**
     * These starting values are replaced in the constructor.
     */
    public int itemHeight =1000;
    public int itemWidth=400;
    public int thirdWidth=200;

    public DayAdapter(Context context) {
        this.context = context;
        // Sizes come from the screen. A 1080 x 2400 display gives itemHeight 800, itemWidth 1080
        // and thirdWidth 360.
        itemHeight=context.getResources().getDisplayMetrics().heightPixels/3;
        itemWidth=this.context.getResources().getDisplayMetrics().widthPixels;
        thirdWidth=this.context.getResources().getDisplayMetrics().widthPixels/3;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the date. The empty string marks the count footer (type
        // 1), and any other value, null included, marks a day row (type 0).
        return !"".equals(items.get(position).date) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: // Normal item
                View view = LayoutInflater.from(context).inflate(R.layout.item_day, parent, false);
                return new DayViewHolder(view);
            case 1: // Last item
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_count, parent, false);
                return new DayCountViewHolder(view1);
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayGroup item = items.get(position);
        switch (holder.getItemViewType()) {
            case 0:
                DayViewHolder dayViewHolder = (DayViewHolder) holder;
                dayViewHolder.dateText.setText(item.date);
                dayViewHolder.countText.setText(item.countLabel);
                // A day row needs at least one item, because the first image is loaded without a
                // size check.
                List<MediaItem> mediaItems = item.items;

                com.bumptech.glide.Glide.with(dayViewHolder.firstImage.getContext())
                        .load(mediaItems.get(0).path)
                        .dontAnimate()
                        .override(itemHeight, itemWidth)
                        .into(dayViewHolder.firstImage);

                // With three or more items all three images are filled and the rest are not shown.
                // Exactly two items hide the third slot, and a single item hides the whole
                // two-image layout.
                if (mediaItems.size() > 2) {
                    com.bumptech.glide.Glide.with(dayViewHolder.secondImage.getContext())
                            .load(mediaItems.get(1).path)
                            .dontAnimate()
                            .into(dayViewHolder.secondImage);

                    com.bumptech.glide.Glide.with(dayViewHolder.thirdImage.getContext())
                            .load(mediaItems.get(2).path)
                            .dontAnimate()
                            .override(itemHeight, itemWidth*2)
                            .into(dayViewHolder.thirdImage);
                } else if (mediaItems.size() == 2) {
                    dayViewHolder.thirdItemLayout.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(dayViewHolder.secondImage.getContext())
                            .load(mediaItems.get(1).path)
                            .dontAnimate()
                            .override(itemHeight, thirdWidth)
                            .into(dayViewHolder.secondImage);
                } else {
                    dayViewHolder.twoItemLayout.setVisibility(View.GONE);
                }

                // Keeps this holder from being reused for another day, so the layouts hidden above
                // stay with this row only.
                dayViewHolder.setIsRecyclable(false);

                // Each listener captures the position at bind time. setGroups keeps these up to
                // date by rebinding every row.
                dayViewHolder.firstImage.setOnClickListener(new FirstItemClickListener(this, position));
                dayViewHolder.secondImage.setOnClickListener(new SecondItemClickListener(this, position));
                dayViewHolder.thirdImage.setOnClickListener(new ThirdItemClickListener(this, position));
                break;
            case 1:  // Xử lý item cuối cùng trong view holder tổng quát
                DayCountViewHolder dayTotalViewHolder = (DayCountViewHolder) holder;
                // Counts every group in the list, this row left out: 6 entries read "5" with the
                // plural string, and below two groups the singular is used.
                int totalItems = items.size() - 1;
                if (totalItems < 2) {
                    dayTotalViewHolder.countText.setText(String.valueOf(totalItems) + " " +context.getString(R.string.item));
                } else {
                    dayTotalViewHolder.countText.setText(String.valueOf(totalItems) + " " +context.getString(R.string.items));
                }
                break;
        }
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setGroups(List<DayGroup> groups) {
        this.items = groups;
        notifyDataSetChanged();
    }

    /**
     * It has no methods. The image callbacks cast it to MediaFragment.DayClickListener before
     * calling it.
     */
    public interface DayItemListener {

    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage, secondImage, thirdImage;
        public RelativeLayout thirdItemLayout;
        public TextView dateText, countText;
        public LinearLayout twoItemLayout;
        public DayViewHolder(View itemView) {
            super(itemView);
            firstImage = itemView.findViewById(R.id.imgFirstItem);
            secondImage = itemView.findViewById(R.id.imgSecondItem);
            thirdImage = itemView.findViewById(R.id.imgThirdItem);
            thirdItemLayout = itemView.findViewById(R.id.layoutThirdItem);
            countText = itemView.findViewById(R.id.txtCountItem);
            dateText = itemView.findViewById(R.id.txtDate);
            twoItemLayout = itemView.findViewById(R.id.layoutTwoItem);
        }
    }

    public class DayCountViewHolder extends RecyclerView.ViewHolder {
        public TextView countText;

        public DayCountViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.txtCountItem);
        }
    }
}
