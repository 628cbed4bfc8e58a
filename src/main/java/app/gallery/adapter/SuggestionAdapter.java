/*
 * Shows album suggestions as grid cells, each with a Glide thumbnail a quarter of the screen wide
 * and a duration label for albums with a non-zero duration. filter narrows albums into results
 * with the same accent- and case-folding name match as the search results list, and results is
 * what the grid shows. Each cell's tap goes to a SuggestionClickListener that reads host and
 * results back through this adapter.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import app.model.Album;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SuggestionAdapter extends RecyclerView.Adapter {
    public interface SuggestionHost{

    }
    public SuggestionHost listener;
    public Context context;
    /**
     * Full set that filter searches; nothing here assigns it, so a caller must set it before
     * filter runs.
     */
    public List<Album> albums;
    public List<Album> results;
    public SuggestionAdapter(Context context){
        this.context=context;

    }
    // At most eleven suggestions are shown
    @Override
    public int getItemCount() {
        if(results==null)
            return 0;
        // With 20 matches this returns 11; with 7 it returns 7.
        return results.size()<12?results.size():11;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_suggestion,parent,false);
        // The cast holds only when the RecyclerView's layout manager is a GridLayoutManager. Cell
        // height is a quarter of the parent's measured width, so a 1080 px wide grid gets 270 px
        // tall cells.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.height=parent.getMeasuredWidth()/4;
        view.setLayoutParams(layoutParams);
        return new SuggestionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionHolder suggestionHolder=(SuggestionHolder)holder;
        Album album =results.get(position);
        // On a 1080 px wide screen, thumbnails decode at 270 by 270 pixels.
        int width=context.getResources().getDisplayMetrics().widthPixels/4;
        com.bumptech.glide.Glide.with(suggestionHolder.thumbnail.getContext()).load(album.thumbnailPath).override(width,width)
                .dontAnimate().into(suggestionHolder.thumbnail);
        // A duration of 0 leaves the label blank. Other values are read as milliseconds: 75000
        // shows 01:15, and 3675000 shows 1:01:15.
        if(album.duration==0)
            suggestionHolder.duration.setText("");
        else
            suggestionHolder.duration.setText(DateFormatter.formatDuration(album.duration));
        suggestionHolder.container.setOnClickListener(new SuggestionClickListener(this,position));
    }
    public class SuggestionHolder extends RecyclerView.ViewHolder{
        public RelativeLayout container;
        public ImageView thumbnail;
        public TextView duration;
        public SuggestionHolder(View view){
            super(view);
            container= view.findViewById(R.id.layoutItem);
            thumbnail = view.findViewById(R.id.item);
            duration=view.findViewById(R.id.durationVideo);
        }
    }

    // Case- and accent-insensitive match on the album name
    public void filter(String text) {
        String normalizedInput = Normalizer.normalize(text, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        // NFD splits an accented letter into its base letter and combining marks, which the
        // pattern then removes, so "é" becomes "e".
        String asciiInput = pattern.matcher(normalizedInput).replaceAll("");

        List<Album> filteredList;
        // Empty text shows the full set, shared rather than copied.
        if (text.isEmpty()) {
            filteredList = albums;
        } else {
            filteredList = new ArrayList<>();
            for (Album item : albums) {
                // Albums with a null name are left out of any non-empty search.
                if (item.name != null) {
                    String normalizedItem = Normalizer.normalize(item.name, Normalizer.Form.NFD);
                    String asciiFolder = pattern.matcher(normalizedItem).replaceAll("").toLowerCase();
                    if (asciiFolder.contains(asciiInput.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
        }
        results = filteredList;
        this.notifyDataSetChanged();
    }
}
