/*
 * Lists albums as search results, each row showing name, item count, short date and a Glide
 * thumbnail. setAlbums shows the given list and keeps a copy in albums as the full set. filter
 * rebuilds visibleAlbums from that copy, and setLimited switches a three-row cap on or off. A tap
 * on a row passes the album name to the ResultCallback in listener.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import app.model.Album;

import java.text.DateFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SearchResultAdapter extends RecyclerView.Adapter {
    public interface ResultCallback {
        void onAlbumClick(String albumName);
    }

    public boolean limited = true;

    /**
     * Rows on screen: the caller's own list after setAlbums, a filtered list after filter, or the
     * albums copy itself when filter gets empty text.
     */
    public List<Album> visibleAlbums;
    public Context context;
    public ResultCallback listener;
    /**
     * Full set that filter searches; setAlbums must run before filter, since the loop reads it.
     */
    public List<Album> albums;
    public SearchResultAdapter(Context context){
        this.context=context;
    }
    // While limited, at most three results are shown
    @Override
    public int getItemCount() {
        if(visibleAlbums==null)
            return 0;
        // With 5 matches this returns 3 while limited and 5 after setLimited(false), while
        // getVisibleCount returns 5 either way.
        return visibleAlbums.size()>3 && limited ? 3 : visibleAlbums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(LayoutInflater.from(context).inflate(R.layout.item_search,parent,false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchResultHolder searchResultHolder=(SearchResultHolder)holder;
        Album album =visibleAlbums.get(position);
        searchResultHolder.title.setText(album.name);
        searchResultHolder.count.setText(String.valueOf(album.count));
        // album.dateAdded must be a Date or a Number, or the formatting throws. The short style follows
        // the default locale.
        searchResultHolder.date.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(album.dateAdded));
        // Thumbnails decode at 120 by 120 pixels, and dontAnimate shows them without a fade.
        com.bumptech.glide.Glide.with(searchResultHolder.thumbnail.getContext()).load(album.thumbnailPath).override(120,120)
                .dontAnimate().into(searchResultHolder.thumbnail);
        // Each bind makes a fresh listener, so a recycled row reports its current album.
        searchResultHolder.container.setOnClickListener(new SearchResultClickListener(this,album));
    }
    public class SearchResultHolder extends RecyclerView.ViewHolder{
        public RelativeLayout container;
        public ImageView thumbnail;
        public TextView title,count,date;
        public SearchResultHolder(View view){
             super(view);
             thumbnail=view.findViewById(R.id.imgTitle);
             title=view.findViewById(R.id.txtTitleSearch);
             date=view.findViewById(R.id.txtDateImageTitle);
             count=view.findViewById(R.id.txtCountItem);
             container=view.findViewById(R.id.layoutEnter);
        }
    }

    // Case- and accent-insensitive match on the album name
    public void filter(String text) {
        String normalizedInput = Normalizer.normalize(text, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        String asciiInput = pattern.matcher(normalizedInput).replaceAll("");

        List<Album> filteredList;
        // Empty text restores the full set, sharing albums rather than copying it.
        if (text.isEmpty()) {
            filteredList = albums;
        } else {
            filteredList = new ArrayList<>();
            for (Album item : albums) {
                // An album with a null name never matches non-empty text.
                if (item.name != null) {
                    String normalizedItem = Normalizer.normalize(item.name, Normalizer.Form.NFD);
                    String asciiFolder = pattern.matcher(normalizedItem).replaceAll("").toLowerCase();
                    // Both sides are stripped of accents and lowercased, so the name "Café"
                    // matches "cafe" and "FE".
                    if (asciiFolder.contains(asciiInput.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
        }
        visibleAlbums = filteredList;
        this.notifyDataSetChanged();
    }
    public void setLimited(boolean limited) {
        this.limited = limited;
        this.notifyDataSetChanged();
    }

    public int getVisibleCount() {
        return visibleAlbums != null ? visibleAlbums.size() : 0;
    }

    public void setAlbums(List<Album> visibleAlbums) {
        this.visibleAlbums = visibleAlbums;
        // A null list throws here when copied.
        this.albums = new ArrayList<>(visibleAlbums);
        this.notifyDataSetChanged();
    }
}
