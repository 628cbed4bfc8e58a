/*
 * Shows a row of small media thumbnails, each a twelfth of the parent's width. Items whose uri is
 * empty are drawn as blank spacer cells. Tapping a thumbnail calls the listener with the position
 * the cell was bound at.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem;

import com.lanbetec.iosgallery.R;

import java.util.List;

/**
 * Adapter cho RecyclerView hiển thị thumbnail.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public List<MediaItem>     items;
    public Context             context;

    /**
     * Called directly on each thumbnail tap, so it must be set before any thumbnail can be
     * clicked.
     */
    public ThumbnailClickListener listener;
    public interface ThumbnailClickListener { void onItemClick(int index); }

    @Override
    public int getItemViewType(int pos) {
        // A non-empty uri gives type 1, a thumbnail. An empty uri gives type 0, a spacer.
        return !items.get(pos).uri.equals("") ? 1 : 0;
    }

    @Override public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    public ThumbnailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.item_little, parent, false);
                // Both cell kinds are one twelfth of the parent width, for example 90 px in a 1080
                // px parent, so twelve cells fit across.
                view.getLayoutParams().width = parent.getMeasuredWidth() / 12;
                view.setLayoutParams(view.getLayoutParams());

                return new ThumbnailHolder(view);
            case 0:
                // Spacer cells bind nothing, so only their width matters.
                View view1 = inflater.inflate(R.layout.item_space, parent, false);
                view1.getLayoutParams().width = parent.getMeasuredWidth() / 12;
                view1.setLayoutParams(view1.getLayoutParams());
                return new SpaceHolder(view1);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int pos)
    {
        switch (holder1.getItemViewType())
        {
            case 1:
                ThumbnailHolder holder = (ThumbnailHolder)holder1;
                MediaItem item = items.get(pos);

                // Decoded at a fixed 100 by 120 px whatever the cell width.
                com.bumptech.glide.Glide.with(holder.thumbnail.getContext())
                    .load(item.uri)
                    .dontAnimate()
                    .override(100, 120)
                    .into(holder.thumbnail);

                // Zero clears the label, so a holder never keeps another item's duration.
                if (item.duration == 0)
                    holder.durationText.setText("");
                else
                    holder.durationText.setText(DateFormatter.formatDuration(item.duration));

                holder.thumbnail.setOnClickListener
                (
                       new View.OnClickListener() { @Override public void onClick(View v) {
                           // Reports the position captured when this cell was bound, not the
                           // holder's current adapter position.
                           listener.onItemClick(pos);
                       }}
                );

                // Marks the holder as not recyclable, so RecyclerView does not return it to its
                // pool for reuse at another position.
                holder.setIsRecyclable(false);
            break;
        }
    }

    /**
     * Attach and detach do no extra work.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Item holder
     */
    public class ThumbnailHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public TextView durationText;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            this.thumbnail    = (ImageView)itemView.findViewById(R.id.imgLittleItem);
            this.durationText = (TextView)itemView.findViewById(R.id.txtDuration);
        }
    }

    /**
     * Space Holder
     */
    public class SpaceHolder extends RecyclerView.ViewHolder
    {
        public View spaceView;

        public SpaceHolder(View itemView) {
            super(itemView);
            this.spaceView = (View)itemView.findViewById(R.id.viewSpace);
        }
    }
}
