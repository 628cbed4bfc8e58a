/*
 * Fills a strip of small cells, each a twelfth of the strip's measured width, from MediaGroup
 * items in which an empty path marks a blank spacer. Thumbnail cells load through Glide. When
 * tapped, they move the MediaPreview pager behind host to the same position and set its
 * stripOffset, so strip positions must match pager pages one to one.
 */
package app.gallery.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import app.model.MediaGroup;
import app.ui.MediaPreview;

import java.util.List;

public class VideoStripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Host{

    }
    public Host host;
    public Context context;
    /**
     * Must be set before the strip lays out, as getItemViewType reads it without a null check.
     */
    public List<MediaGroup> items;
    public VideoStripAdapter(Context context) {
        this.context=context;
    }

    // Items with an empty path are spacers (type 0), the rest are thumbnails (type 1)
    @Override
    public int getItemViewType(int position) {
        // path must be non-null, since equals is called on it.
        return !items.get(position).path.equals("") ? 1 : 0;
    }

    @Override
    public int getItemCount() {

        if (items != null )
            return items.size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // holder is null only for a view type other than 0 or 1, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder=null;
        switch (viewType) {
            case 0:
                 view = LayoutInflater.from(context).inflate(R.layout.item_space, parent, false);
                ViewGroup.LayoutParams lpp = view.getLayoutParams();
                // Spacers and thumbnails share this width, so a 1080 px strip gives 90 px cells;
                // an unmeasured parent gives 0.
                lpp.width = parent.getMeasuredWidth()/12;
                view.setLayoutParams(lpp);
                holder = new SpaceHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_little, parent, false);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = parent.getMeasuredWidth()/12;
                view.setLayoutParams(lp);
                holder = new VideoHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (holder.getItemViewType()){
            case 0:
               // Spacers carry no data to bind.
               break;
            case 1:
                VideoHolder videoHolder=(VideoHolder)holder;
                // The chosen path or uri is decoded at 100 by 120 pixels with no load animation.
                MediaGroup item=items.get(position);
                // From API 30 on the thumbnail is loaded through the content uri instead of the file path
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                        ?
                        com.bumptech.glide.Glide.with(videoHolder.thumbnail.getContext())
                        .load(item.path)
                        :
                        com.bumptech.glide.Glide.with(videoHolder.thumbnail.getContext())
                        .load(item.uri)).dontAnimate().override(100,120).into(videoHolder.thumbnail);
                // Strip cells never show a duration.
                videoHolder.duration.setText("");

                // The host must be a MediaPreview.StripListener or the cast throws. The page is
                // the strip position (MediaPreview's strip holds its pages' items) and stripOffset
                // is the position minus 5. selectSource is set before the page change.
                videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    // Tapping position 8 sets selectSource to 1, shows pager page 8 and sets
                    // stripOffset to 3; position is the value captured when this cell was bound.
                    @Override
                    public void onClick(View view) {
                        ((MediaPreview.StripListener)host).outer.selectSource =1;
                        ((MediaPreview.StripListener)host).outer.viewPager.setCurrentItem(position);
                        ((MediaPreview.StripListener)host).outer.stripOffset = position -5;
                    }
                });
                // A non-recyclable holder is not reused for another position once it leaves the
                // screen.
                videoHolder.setIsRecyclable(false);
                break;
        }

    }

    /**
     * Attach and detach add nothing to the default behaviour.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public class VideoHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;
        public TextView duration;

        public VideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imgLittleItem);
            duration=view.findViewById(R.id.txtDuration);
        }
    }
    public class SpaceHolder extends RecyclerView.ViewHolder{
        public View space;

        public SpaceHolder(View view) {
            super(view);
            space= view.findViewById(R.id.viewSpace);
        }
    }
}
