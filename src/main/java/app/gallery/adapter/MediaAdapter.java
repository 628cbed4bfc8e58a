/*
 * Shows media items in a grid, with one extra footer cell after the last item that sums up how
 * many photos and videos the list holds. Cell size comes from the screen width divided by
 * spanCount, and setSpanCount recomputes it. A tap on a cell goes through an interstitial ad and
 * then flips the item's selected flag. A long press opens a preview dialog whose actions go to
 * listener classes bound to the owning MediaFragment. getSelectedItems, selectAll and
 * clearSelection read or change the selected flag on the shared item objects.
 */
package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.AddFavoriteClickListener;
import app.ui.MediaFragment;
import app.ui.PlayVideoListener;
import app.ui.RemoveFavoriteClickListener;
import app.ui.SelectAndDismissClickListener;
import app.ui.ShareMediaListener;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<MediaItem> items;
    /**
     * Thumbnail size in pixels passed to Glide. A 1080-pixel-wide screen with 4 columns gives 270.
     */
    public int itemHeight = 120;
    public boolean thumbnailsEnabled = true;
    /**
     * Any other value inflates item_count_1 for the footer instead.
     */
    public int layoutMode = 1; // 1 uses the item_count footer layout
    public OnMediaClickListener clickListener;
    /**
     * Must be a MediaFragment.SelectionCallbacks, because the long press casts it to reach the
     * fragment.
     */
    public MediaSelectionListener longClickListener;
    public int spanCount = 4;

    public MediaAdapter(Context context) {
        this.context = context;
        itemHeight = context.getResources().getDisplayMetrics().widthPixels / spanCount;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer. A null list shows nothing, not even the footer, while an
        // empty list shows only the footer.
        return items != null ? items.size() + 1 : 0;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        itemHeight = context.getResources().getDisplayMetrics().widthPixels / spanCount;
        notifyDataSetChanged(); // Notify adapter to update UI
    }


    @Override
    public int getItemViewType(int position) {
        // Position items.size() is the footer. For example, 10 items make positions 0 to 9 type 0
        // and position 10 type 1.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item, parent, false);
                // The cast requires a GridLayoutManager. Setting the height to the parent's width
                // divided by spanCount makes cells square, for example 1080 / 4 = 270.
                ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.height = parent.getMeasuredWidth() / spanCount;
                view.setLayoutParams(layoutParams);
                return new MediaViewHolder(view, clickListener, longClickListener);
            case 1:
                if (layoutMode == 1) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_1, parent, false);
                }
                return new MediaCountViewHolder(view);
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0: // Normal item
                MediaViewHolder Holder = (MediaViewHolder) holder;
                MediaItem item = items.get(position);
                // The overlay is redrawn from the item's flag on every bind, so rebinding after
                // selectAll or clearSelection shows the change.
                Holder.selectedOverlay.setVisibility(item.selected ? View.VISIBLE : View.GONE);

                com.bumptech.glide.Glide.with(context)
                        .load(item.path)
                        .override(itemHeight, itemHeight)
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(R.drawable.border_popup_album)
                        .into(Holder.thumbnail);
                // 95000 shows "01:35" and 3725000 "1:02:05". A duration of 0 shows nothing.
                Holder.durationText.setText(item.duration == 0 ? "" : DateFormatter.formatDuration(item.duration));
                break;
            default: // Last item respond
                MediaCountViewHolder Holder1 = (MediaCountViewHolder) holder;
                // Paths ending in .mp4, .avi, .mov, .flv or .wmv count as videos, matched exactly
                // with case included, and every other path counts as a photo.
                int photoCount = 0;
                int videoCount = 0;
                for (MediaItem mediaItem : items) {
                    if (mediaItem.path.endsWith(".mp4") || mediaItem.path.endsWith(".avi") || mediaItem.path.endsWith(".mov") || mediaItem.path.endsWith(".flv") || mediaItem.path.endsWith(".wmv")) {
                        videoCount++;
                    } else {
                        photoCount++;
                    }
                }
                String photoOrVideoText = null;
                // Only an empty list reaches this, and it shows the no-photo-or-video text and
                // returns early.
                if (photoCount == 0 && videoCount == 0) {
                    Holder1.countText.setText(context.getText(R.string.no_photo_or_video));
                    return;
                }
                // Counts below 2 take the singular string. For example, 3 photos and 1 video give
                // photos for the photo text and video_1 for the video text, joined with a comma.
                // When one count is zero only the other text is shown.
                String photoText = new StringBuilder().append(photoCount).append(" ").append(context.getString(photoCount < 2 ? R.string.photo : R.string.photos)).toString();
                String videoText = videoCount < 2 ? StringHelper.appendPair(videoCount, " ").append(context.getString(R.string.video_1)).toString() : StringHelper.appendPair(videoCount, " ").append(context.getString(R.string.videos)).toString();
                if (photoCount == 0) {
                    photoOrVideoText = videoText;
                } else if (videoCount == 0) {
                    photoOrVideoText = photoText;
                } else {
                    photoOrVideoText = photoText + ", " + videoText;
                }
                Holder1.countText.setText(photoOrVideoText);
                break;
        }
    }

    /**
     * Returns a new list, in adapter order, that holds the same item objects.
     */
    public List<MediaItem> getSelectedItems() {
        List<MediaItem> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                list.add(items.get(i));
            }
        }
        return list;
    }

    /**
     * Sets the flag on every item and then rebinds every cell so the overlays update.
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

    public interface MediaSelectionListener {
    }

    public interface OnMediaClickListener {
        void onItemClick(int position);
    }

    public class MediaCountViewHolder extends RecyclerView.ViewHolder {
        public TextView countText;

        public MediaCountViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.txtCountItem);
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout selectedOverlay;
        public RelativeLayout itemLayout;
        public TextView durationText;

        public MediaViewHolder(View view, final OnMediaClickListener mClickListener, final MediaSelectionListener mLongClickListener) {
            super(view);
            thumbnail = view.findViewById(R.id.item);
            selectedOverlay = view.findViewById(R.id.itemSelected);
            durationText = view.findViewById(R.id.durationVideo);
            itemLayout = view.findViewById(R.id.layoutItem);

            // The tap listener reads this holder's position after the ad finishes, not when the
            // holder is created.
            itemLayout.setOnClickListener(new MediaSelectClickListener(this, MediaAdapter.this, mClickListener));

            // Long press opens a preview dialog with play, share, favorite and delete actions
            itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mLongClickListener != null) {
                        // Without a current position the press is still consumed, because both
                        // paths return true, so no click follows the long press.
                        int position = getAdapterPosition();
                        if (position != -1) {
                            // The fragment supplies the dialog's context, the item list and the
                            // favorite paths.
                            MediaFragment fragment = ((MediaFragment.SelectionCallbacks) mLongClickListener).fragment;
                            Dialog dialog = new Dialog(fragment.getContext());
                            dialog.setContentView(R.layout.custom_item_dialog);
                            // A size of -1 is MATCH_PARENT for both width and height, and a
                            // ColorDrawable of 0 is transparent, so the dialog fills the window
                            // over a see-through background.
                            dialog.getWindow().setLayout(-1, -1);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            ImageView imgItem = (RoundedImageView) dialog.findViewById(R.id.imgItem);
                            ImageView imgPlay = (RoundedImageView) dialog.findViewById(R.id.imgPlay);
                            RelativeLayout layoutShare = (RelativeLayout) dialog.findViewById(R.id.layoutShare);
                            RelativeLayout layoutFavorite = (RelativeLayout) dialog.findViewById(R.id.layoutFavorite);
                            RelativeLayout layoutUnFavorite = (RelativeLayout) dialog.findViewById(R.id.layoutUnFavorite);
                            RelativeLayout layoutDelete = (RelativeLayout) dialog.findViewById(R.id.layoutDelete);
                            ImageView imgItemVideo = (RoundedImageView) dialog.findViewById(R.id.imgItemVideo);
                            // The item is taken from fragment.mediaItems by adapter position, so
                            // that list must line up with this adapter's items.
                            MediaItem mediaItem = fragment.mediaItems.get(position);
                            String path = mediaItem.path;
                            // A path already in the favorites shows the unfavorite action instead
                            // of the favorite action.
                            if (fragment.favoritePaths.contains(path)) {
                                layoutFavorite.setVisibility(View.GONE);
                                layoutUnFavorite.setVisibility(View.VISIBLE);
                            }
                            // Uses the same extension list as the footer count. Photos load into
                            // imgItem, while videos show the play button and load into
                            // imgItemVideo.
                            if (!path.endsWith(".mp4") && !path.endsWith(".avi") && !path.endsWith(".mov") && !path.endsWith(".flv")
                                    && !path.endsWith(".wmv")) {
                                com.bumptech.glide.Glide.with(imgItem.getContext())
                                        .load(mediaItem.path)
                                        .override(800, 1000)
                                        .dontAnimate()
                                        .into(imgItem);
                            } else {
                                imgPlay.setVisibility(View.VISIBLE);
                                imgItem.setVisibility(View.GONE);
                                imgItemVideo.setVisibility(View.VISIBLE);
                                com.bumptech.glide.Glide.with(imgItemVideo.getContext())
                                        .load(mediaItem.path)
                                        .override(800, 1000)
                                        .dontAnimate()
                                        .into(imgItemVideo);
                            }
                            imgPlay.setOnClickListener(new PlayVideoListener(fragment, path));
                            // Delete, favorite and unfavorite also receive the dialog, while play
                            // and share receive only the fragment and the path.
                            layoutDelete.setOnClickListener(new SelectAndDismissClickListener(fragment, position, dialog));
                            layoutFavorite.setOnClickListener(new AddFavoriteClickListener(fragment, mediaItem, path, dialog));
                            layoutUnFavorite.setOnClickListener(new RemoveFavoriteClickListener(fragment, path, dialog));
                            layoutShare.setOnClickListener(new ShareMediaListener(fragment, path));
                            dialog.show();
                            return true;
                        }
                    }
                    return true;
                }
            });
        }
    }
}
