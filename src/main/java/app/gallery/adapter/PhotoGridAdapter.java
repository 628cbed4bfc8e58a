/*
 * Lays out media items as a grid of square cells, with an optional trailing add cell, and keeps
 * each item's selected flag in step with its overlay. A photo tap opens the item when the
 * fragment's normal toolbar is showing. Otherwise the tap toggles the item in the fragment's
 * selection set and updates the icons and title. The holders reach a GalleryFragment through the
 * listeners, so itemListener must be a GalleryItemListener and addListener an AddItemHandler.
 */
package app.gallery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem;
import app.ui.AddItemHandler;
import app.ui.GalleryFragment;
import app.ui.GalleryItemListener;

import com.lanbetec.iosgallery.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid của Photos + nút "+".
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Held by reference. Selection lives in each item's selected flag, which the holders,
     * selectAll and clearSelection change in place.
     */
    public List<MediaItem> items;
    public Context         context;

    /**
     * When true, thumbnails are center-cropped to fill the square. When false they load at the
     * same size without cropping.
     */
    public boolean cropThumbs    = true;
    public boolean hideAddButton = false;

    /**
     * Divides both the parent width, for cell height, and the screen width, for thumbnail size, so
     * it must not be zero.
     */
    public int columnCount = 3;
    public AddClickListener  addListener;

    public interface ItemClickListener { }
    public interface AddClickListener  { }

    /**
     * Passed to each PhotoHolder at creation, so it must be set before holders are made. The tap
     * code casts it to GalleryItemListener.
     */
    public ItemClickListener itemListener;

    @Override
    public int getItemViewType(int pos) {
        // Positions past the last item are the add cell. With 5 items, positions 0 to 4 are photos
        // and position 5 is the add cell.
        return pos < items.size() ? 0 : 1;
    }

    @Override public int getItemCount() {
        if (items == null) return 0;
        int n = items.size();
        // Counts one extra slot for the add cell unless it is hidden.
        return hideAddButton ? n : n + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (viewType)
        {
            case 0:
                view = inflater.inflate(R.layout.item_item, parent, false);
                ((GridLayoutManager.LayoutParams)view.getLayoutParams()).height = parent.getMeasuredWidth() / columnCount;
                view.setLayoutParams(view.getLayoutParams());
                return new PhotoHolder(view, itemListener);
            case 1:
                view = inflater.inflate(R.layout.item_add, parent, false);

                ((GridLayoutManager.LayoutParams)view.getLayoutParams()).height = parent.getMeasuredWidth() / columnCount;
                view.setLayoutParams(view.getLayoutParams());

                return new AddHolder(view, addListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder4, int pos)
    {
        switch (holder4.getItemViewType()) {
            case 0:
                PhotoHolder     holder = (PhotoHolder)holder4;
                MediaItem       item   = items.get(pos);

                // Set on every bind, so a reused holder drops any overlay left from its previous
                // item.
                holder.selectedOverlay.setVisibility(item.selected ? View.VISIBLE : View.GONE);

                // Thumbnails are decoded at the screen width over the column count, for example
                // 1080 / 3 = 360 px square, not at the measured cell size.
                int w = context.getResources().getDisplayMetrics().widthPixels / columnCount;

                if (cropThumbs) {
                    com.bumptech.glide.Glide.with(holder.thumbnail.getContext())
                            .load(item.uri)
                            .override(w, w)
                            .dontAnimate()
                            .centerCrop()
                            .into(holder.thumbnail);
                } else {
                    com.bumptech.glide.Glide.with(holder.thumbnail.getContext())
                            .load(item.uri)
                            .override(w, w)
                            .dontAnimate()
                            .into(holder.thumbnail);
                }

                // 95000 shows "01:35"; an hour or more shows its hours too.
                // A zero duration clears the label, so a reused holder shows no old value.
                if (item.duration == 0)
                    holder.durationText.setText("");
                else
                    holder.durationText.setText(DateFormatter.formatDuration(item.duration));
                break;

            case 1:
                break;
        }
    }

    /**
     * Returns a new list of the selected items in grid order, or an empty list when none are
     * selected.
     */
    public List<MediaItem> getSelectedItems() {
        List<MediaItem> resultList = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected == true)
                resultList.add(items.get(i));
        }
        return resultList;
    }

    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = true;
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = false;
        }
        notifyDataSetChanged();
    }

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }


    /**
     * Item holder
     */
    public class PhotoHolder extends RecyclerView.ViewHolder
    {
        public ImageView           thumbnail;
        public RelativeLayout      selectedOverlay;
        public TextView            durationText;

        /**
         * The listener is captured here, so later changes to itemListener do not reach this
         * holder.
         */
        public PhotoHolder(View itemView, final ItemClickListener listener) {
            super(itemView);

            this.thumbnail       = (ImageView)itemView.findViewById(R.id.item);
            this.selectedOverlay = (RelativeLayout)itemView.findViewById(R.id.itemSelected);
            this.durationText    = (TextView)itemView.findViewById(R.id.durationVideo);

            RelativeLayout layoutItem = (RelativeLayout)itemView.findViewById(R.id.layoutItem);
            layoutItem.setOnClickListener(
                    new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            if (listener != null) {
                                // Uses the holder's current position and ignores the tap once the
                                // row has left the adapter.
                                int p = getAdapterPosition();
                                if (p != RecyclerView.NO_POSITION) {

                                    // p indexes both fragment.albumMedia and this adapter's items,
                                    // so the two lists must line up position for position.
                                    GalleryFragment fragment = ((GalleryItemListener)listener).fragment;
                                    // A visible normal toolbar means the fragment is not in
                                    // selection mode, so this branch opens the tapped item.
                                    if (fragment.normalToolbar.getVisibility() == View.VISIBLE) {
                                        fragment.albumMedia.get(p).selected = true;

                                        fragment.bottomBarDefault.setVisibility(View.GONE);
                                        fragment.bottomBarSelected.setVisibility(View.VISIBLE);
                                        fragment.photoGridAdapter.notifyDataSetChanged();

                                        // Moves the pager to the tapped item without animation.
                                        // Tapping the first item also sets the fragment's viewMode
                                        // to 1.
                                        fragment.mediaPager.setCurrentItem(p, false);
                                        if (p == 0) fragment.viewMode = 1;
                                        long date = fragment.albumMedia.get(p).date;

                                        String mDate = String.valueOf(DateFormat.getDateInstance(DateFormat.LONG).format(date));
                                        // "hh:mm aa" gives a 12-hour time followed by an AM/PM
                                        // marker.
                                        String mTime = DateFormatter.formatDate(date, new SimpleDateFormat("hh:mm aa"));
                                        fragment.dateText.setText(mDate);
                                        fragment.timeText.setText(mTime);

                                        GalleryFragment.openItem(fragment, fragment.albumMedia.get(p));
                                    } else {
                                        MediaItem item = fragment.albumMedia.get(p);

                                        // Membership is decided from the flag before the toggle
                                        // below. An unselected item joins selectedItems and both
                                        // icons take the active colour. A selected item is
                                        // removed.
                                        if (!fragment.albumMedia.get(p).selected) {
                                            fragment.selectedItems.add(item);

                                            fragment.shareIcon.setColorFilter(Color.parseColor("#0b8bf4"));
                                            fragment.deleteIcon.setColorFilter(Color.parseColor("#0b8bf4"));
                                        } else
                                            fragment.selectedItems.remove(item);

                                        // Once the set is empty, the title resets and both icons
                                        // return to the inactive colour. Otherwise the title is
                                        // rebuilt from the set.
                                        if (fragment.selectedItems.size() == 0) {
                                            fragment.selectTitle.setText(R.string.select_item);

                                            fragment.deleteIcon.setColorFilter(Color.parseColor("#535759"));
                                            fragment.shareIcon.setColorFilter(Color.parseColor("#535759"));
                                        } else {
                                            fragment.updateSelectionTitle(fragment.selectedItems, 1);
                                        }
                                    }
                                    MediaItem mediaItem = items.get(p);
                                    // Flips the item's flag and overlay only after the fragment's
                                    // state has been updated from the old value.
                                    mediaItem.selected = !mediaItem.selected;

                                    selectedOverlay.setVisibility(mediaItem.selected ? View.VISIBLE : View.GONE);
                                }
                            }
                        }
            });
        }
    }

    /**
     * "Add" holder
     */
    public class AddHolder extends RecyclerView.ViewHolder
    {
        /**
         * The null check below tests this constructor argument, while the handler and fragment are
         * read from the adapter's addListener field at tap time.
         */
        public AddHolder(View itemView, final AddClickListener listener) {
            super(itemView);

            RelativeLayout layoutItem = (RelativeLayout)itemView.findViewById(R.id.layoutItem);
            layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            AddItemHandler itemHandler = ((AddItemHandler)addListener);
                            GalleryFragment fragment = ((AddItemHandler)addListener).fragment;
                            // Passes the current nameInput text and the handler's albumPosition.
                            GalleryFragment.addItem(fragment, fragment.nameInput.getText().toString(), true, itemHandler.albumPosition);
                        }
                    }
               }
            );
        }
    }
}
