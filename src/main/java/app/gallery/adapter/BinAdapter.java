/*
 * Shows the bin's media as a four-column grid of square thumbnails, each with a day count, an
 * optional video duration and a selection overlay driven by MediaGroup.selected. The constructor
 * sets context, while items and listener are assigned directly. getItemCount treats a null list as
 * empty, but selectAll, clearSelection and getSelectedItems need items set. A tap first goes
 * through InterstitialAdManager.showInterstitial. Only when its Callback completes does the tap
 * act, through the BinFragment behind the listener: it either opens the preview on that item or
 * toggles it in the fragment's selectedList, then flips the cell's own overlay.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Callback;
import app.ads.InterstitialAdManager;
import app.model.MediaGroup;
import app.ui.BinFragment;

import com.lanbetec.iosgallery.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BinAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and feed MediaMetadataRetriever, and cast to Activity to show the
     * interstitial, so it must be an Activity.
     */
    public Context context;
    public List<MediaGroup> items;
    /**
     * Handed to each holder when it is created, so holders made before this is set keep null.
     * onComplete casts it to BinFragment.BinListener, and with null a tap does nothing after the
     * ad.
     */
    public BinSelectionListener listener;

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }
    /**
     * Has no methods; the click path casts the listener to BinFragment.BinListener to reach the
     * fragment's state.
     */
    public interface BinSelectionListener {
    }

    @Override
    public BinAdapter.BinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bin, parent, false);
        // The cast needs the RecyclerView to use a GridLayoutManager. The height follows the
        // parent's measured width: a list 1080 pixels wide gives cells 270 pixels tall.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // Four items per row, square cells
        layoutParams.height = parent.getMeasuredWidth() / 4;
        itemView.setLayoutParams(layoutParams);
        return new BinViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BinViewHolder BinViewHolder = (BinViewHolder) holder;
        MediaGroup MediaGroup = items.get(position);

        // The overlay follows the model flag on every bind, so a reused holder never keeps the
        // previous item's selection.
        BinViewHolder.selectedOverlay.setVisibility(MediaGroup.selected ? View.VISIBLE : View.GONE);


        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop()));


        // From Android 11 (API 30) on, items load by uri and dateAdded is read as a time ahead of
        // now. Before that, they load by file path with a 15-day window counted from dateAdded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            long currentTimeMillis = System.currentTimeMillis();
            long creatDateMilis = MediaGroup.dateAdded;
            long msDiff = creatDateMilis - currentTimeMillis;
            // Whole days from now until dateAdded, truncated toward zero. A time 2.9 days ahead
            // reads "2 days", and a past time reads 0 or negative.
            int secToDay = (int) (msDiff / (24 * 60 * 60 * 1000L));
            BinViewHolder.dayCount.setText(secToDay + " days");

            String path = MediaGroup.path;
            // Videos are recognized only by these lowercase extensions, so ".MP4" gets no duration
            // text. The label is cleared first, as the holder may have shown a video before.
            BinViewHolder.durationText.setText("");
            if (path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(".mov") || path.endsWith(".flv") || path.endsWith(".wmv")){
                MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                metadataRetriever.setDataSource(context, MediaGroup.uri);
                // null when the file has no duration metadata; the label then stays blank.
                String duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // release declares IOException, which is rethrown unchecked here.
                try {
                    metadataRetriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                if (duration != null) {
                    // The metadata value is milliseconds as a decimal string; "65000" shows as
                    // 01:05.
                    BinViewHolder.durationText.setText(DateFormatter.formatDuration(Long.parseLong(duration)));
                }
            }

            // override(200, 200) decodes a 200×200 bitmap whatever the cell size. Placeholder and
            // error share one icon, and dontAnimate skips Glide's fade.
            com.bumptech.glide.Glide.with(BinViewHolder.thumbnail.getContext()).load(MediaGroup.uri).override(200, 200).placeholder(R.drawable.ic_outline_image).error(R.drawable.ic_outline_image).apply(options).dontAnimate().into(BinViewHolder.thumbnail);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long creatDateMili = MediaGroup.dateAdded;
            long missing = currentTimeMillis - creatDateMili;
            // Whole days since dateAdded, and the label shows what is left of 15. An item 3.5 days
            // old reads "12 days", and one past 15 days reads negative.
            int day_left = (int) (missing / (24 * 60 * 60 * 1000L));
            BinViewHolder.dayCount.setText((15 - day_left) + " days");
            com.bumptech.glide.Glide.with(BinViewHolder.thumbnail.getContext()).load(MediaGroup.path).override(200, 200).placeholder(R.drawable.ic_outline_image).error(R.drawable.ic_outline_image).apply(options).dontAnimate().into(BinViewHolder.thumbnail);

            String path = MediaGroup.path;
            BinViewHolder.durationText.setText("");
            if (path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(".mov") || path.endsWith(".flv") || path.endsWith(".wmv")) {
                MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                // The path is a plain file here, so it is wrapped as a file uri for the retriever.
                metadataRetriever.setDataSource(context, Uri.fromFile(new File(MediaGroup.path)));
                String duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    metadataRetriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                if (duration != null) {
                    BinViewHolder.durationText.setText(DateFormatter.formatDuration(Long.parseLong(duration)));
                }
            }
        }
    }


    public class BinViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout selectedOverlay;
        public RelativeLayout itemLayout;
        public ImageView thumbnail;
        public TextView durationText;
        public TextView dayCount;

        public BinViewHolder(View itemView, final BinSelectionListener listener) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imageItemBin);
            dayCount = (TextView) itemView.findViewById(R.id.countDay);
            selectedOverlay = (RelativeLayout) itemView.findViewById(R.id.itemBinSelected);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.layoutItemBin);
            durationText = (TextView) itemView.findViewById(R.id.txtDuration);
            // One click listener per holder, holding this holder and the listener passed at
            // creation.
            itemLayout.setOnClickListener(new BinItemClickListener(BinViewHolder.this, BinAdapter.this, listener));
        }

        public class BinItemClickListener implements View.OnClickListener {
            private final BinAdapter.BinSelectionListener listener;
            private final BinViewHolder viewHolder;

            @Override
            public void onClick(View view) {
                // The tap acts only inside the callback, after the ad flow completes, so the
                // position is read then rather than at tap time.
                InterstitialAdManager.showInterstitial((Activity) context, new BinItemCallback(this));
            }

            private class BinItemCallback implements Callback {
                private final BinItemClickListener clickListener;

                @Override
                public void onComplete() {
                    if (clickListener.listener != null) {
                        // This is NO_POSITION when the item has left the adapter since the tap,
                        // and then nothing happens.
                        int p = clickListener.viewHolder.getAdapterPosition();
                        if (p != RecyclerView.NO_POSITION) {
                            // Index p is used both in the fragment's mediaList and in this
                            // adapter's items, so the two lists must line up position by position.
                            BinFragment.BinListener albumFragment = (BinFragment.BinListener) clickListener.listener;
                            MediaGroup MediaGroup = albumFragment.this$0.mediaList.get(p);
                            // With the grid showing, the tap opens the full preview on this item.
                            // Otherwise the tap adds the item to selectedList or removes it.
                            if (albumFragment.this$0.gridLayout.getVisibility() == View.VISIBLE) {
                                albumFragment.this$0.mediaList.get(p).selected = true;
                                albumFragment.this$0.gridHeader.setVisibility(View.GONE);
                                albumFragment.this$0.gridFooter.setVisibility(View.GONE);
                                albumFragment.this$0.previewLayout.setVisibility(View.VISIBLE);
                                albumFragment.this$0.selectedList.add(albumFragment.this$0.mediaList.get(p));
                                albumFragment.this$0.previewPager.setCurrentItem(p, false);
                                albumFragment.this$0.previewAdapter.notifyDataSetChanged();
                                if (p == 0) {
                                    // Set to 1 only when the preview opens on the first item.
                                    albumFragment.this$0.previewFirstItem = 1;
                                }
                                long timestamp = albumFragment.this$0.mediaList.get(p).dateAdded;
                                // The date uses the default locale's long style and the time a
                                // 12-hour clock with AM/PM, both from dateAdded as epoch
                                // milliseconds.
                                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
                                String formattedDate = String.valueOf(dateFormat.format(timestamp));

                                String formattedTime = DateFormatter.formatDate(timestamp, new SimpleDateFormat("hh:mm aa"));
                                albumFragment.this$0.previewDate.setText(formattedDate);
                                albumFragment.this$0.previewTime.setText(formattedTime);

                            } else {
                                if (!albumFragment.this$0.mediaList.get(p).selected) {
                                    albumFragment.this$0.selectedList.add(MediaGroup);
                                } else {
                                    // Removes only the first entry whose path matches ignoring
                                    // case; if none matches, the list is left as it is.
                                    for (int i = 0; i < albumFragment.this$0.selectedList.size(); i++) {
                                        if (albumFragment.this$0.selectedList.get(i).path.equalsIgnoreCase(MediaGroup.path)) {
                                            albumFragment.this$0.selectedList.remove(i);
                                            break;
                                        }
                                    }
                                }
                                BinFragment.updateSelection(albumFragment.this$0, albumFragment.this$0.selectedList);
                            }
                            // Flips this adapter's own flag and overlay at once, without rebinding
                            // the row.
                            boolean isSelected = !items.get(p).selected;
                            items.get(p).selected = isSelected;
                            clickListener.viewHolder.selectedOverlay.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                        }
                    }
                }

                public BinItemCallback(BinItemClickListener clickListener1) {
                    this.clickListener = clickListener1;
                }
            }

            public BinItemClickListener(BinViewHolder viewHolder1, BinAdapter adapter, BinSelectionListener listener1) {
                this.viewHolder = viewHolder1;
                this.listener = listener1;
            }
        }
    }
    public BinAdapter(Context context) {
        this.context = context;
    }
    /**
     * Needs items non-null; notifyDataSetChanged rebinds every cell so each overlay follows the
     * new flags.
     */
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

    /**
     * Builds a new list, in grid order, of the same MediaGroup objects whose flag is set; it is
     * empty if none are.
     */
    public List<MediaGroup> getSelectedItems() {
        List<MediaGroup> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

}
