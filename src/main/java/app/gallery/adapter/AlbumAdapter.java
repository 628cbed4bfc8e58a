/*
 * Shows albums in a RecyclerView, binding each album's name, item count and a Glide-loaded
 * thumbnail, and lets the list be narrowed by a name search. setAlbums installs one list as both
 * the shown list and the search source. The filter then replaces only the shown list, so an empty
 * query brings back the full set. setSelectionMode rebinds every row so that taps on the row are
 * turned off and a gray or delete icon appears. Taps on a row or on its delete icon reach the two
 * listeners with the row's current adapter position.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.model.Album;

public class AlbumAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * When true, every bound row has its container disabled and shows one of two icons, chosen by
     * the album's type.
     */
    public boolean selectionMode = false;
    public Context context;
    /**
     * albums is what getItemCount and onBindViewHolder read, while originalAlbums is the
     * unfiltered source that the filter searches.
     */
    public ArrayList<Album> albums;
    public ArrayList<Album> originalAlbums;
    /**
     * The first listener gets taps on the row container and the second gets taps on the delete
     * icon. Both are passed in when holders are created, so they must be set before rows are made.
     */
    public OnAlbumClickListener firstClickListener, secondClickListener;

    public AlbumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bucket_album, parent, false);
        return new AlbumViewHolder(view, firstClickListener, secondClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        // Position indexes the shown list, which after a search may be a subset, so it is not an
        // index into originalAlbums.
        Album album = albums.get(position);

        albumViewHolder.folderName.setText(album.name);

        // An album with a null name gets its name text set but no count, thumbnail or empty
        // layout.
        if (album.name != null) {
            // The album named exactly "Favorite" always shows the favorite icon. With a count of 0
            // its thumbnail is hidden and the empty layout takes its place.
            if (album.name.equals("Favorite")) {
                if (album.count != 0) {
                    albumViewHolder.countText.setText(String.valueOf(album.count));
                    com.bumptech.glide.Glide.with(context)
                            .load(album.thumbnailPath)
                            .override(300, 300)
                            .centerCrop()
                            .into(albumViewHolder.thumbnail);
                } else {
                    albumViewHolder.countText.setText(String.valueOf(album.count));
                    albumViewHolder.thumbnail.setVisibility(View.GONE);
                    albumViewHolder.emptyFavoriteLayout.setVisibility(View.VISIBLE);
                }
                albumViewHolder.favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                albumViewHolder.countText.setText(String.valueOf(album.count));
                // Other albums with no items show the empty layout but leave the thumbnail view
                // visible.
                if (album.count == 0) {
                    albumViewHolder.emptyFavoriteLayout.setVisibility(View.VISIBLE);
                } else {
                    com.bumptech.glide.Glide.with(context)
                            .load(album.thumbnailPath)
                            .override(300, 300)
                            .centerCrop()
                            .into(albumViewHolder.thumbnail);
                }
            }
        }

        if (selectionMode) {
            setViewEnabled(albumViewHolder.container, false);
            // A type of 1 gets the gray icon, and any other value gets the delete icon.
            if (album.type == 1) {
                albumViewHolder.grayIcon.setVisibility(View.VISIBLE);
            } else {
                albumViewHolder.deleteIcon.setVisibility(View.VISIBLE);
            }
        }
        // A non-recyclable holder is not reused for another album, so the visibility changes made
        // above stay with this row.
        albumViewHolder.setIsRecyclable(false);
    }

    /**
     * Walks the view tree depth first, giving the view and every descendant the same enabled
     * state.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewEnabled(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Both fields point to the same list object, so any earlier search result is dropped and a
     * later empty query shows exactly this list.
     */
    public void setAlbums(ArrayList<Album> albums) {
        this.albums = albums;
        this.originalAlbums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setAlbums is called the list is null and nothing is shown.
        return albums != null ? albums.size() : 0;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is stripped of accents the same way names are below. NFD splits a
                // letter such as "é" into "e" plus a combining mark, and the pattern removes the
                // marks, so "cafe" matches "Café".
                String normalizedString = charSequence.toString();
                String strNormalized = Normalizer.normalize(normalizedString, Normalizer.Form.NFD);
                Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                String stringSearch = pattern.matcher(strNormalized).replaceAll("");

                // The shown list is built in a local and handed over in publishResults: this runs on
                // a worker thread while the UI thread reads albums.
                ArrayList<Album> shown;
                // An empty query hands back the source list itself rather than a copy.
                if (normalizedString.isEmpty()) {
                    shown = originalAlbums;
                } else {
                    ArrayList<Album> filteredAlbums = new ArrayList<>();
                    for (Album album : originalAlbums) {
                        // An album without a name matches no query.
                        if (album.name == null) {
                            continue;
                        }
                        String nameNormalized = Normalizer.normalize(album.name, Normalizer.Form.NFD);
                        String albumNameText = pattern.matcher(nameNormalized).replaceAll("");
                        // Matching is a case-insensitive substring test on the stripped forms, and
                        // the results keep the order of originalAlbums.
                        if (albumNameText.toLowerCase().contains(stringSearch.toLowerCase())) {
                            filteredAlbums.add(album);
                        }
                    }
                    shown = filteredAlbums;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering, swaps in the shown list and
                // rebinds every row.
                albums = (ArrayList<Album>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnAlbumClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the views of one album row and wires its two tap targets once, when the holder is
     * created.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public TextView folderName, countText;
        public ImageView thumbnail, favoriteIcon, deleteIcon, grayIcon;
        public RelativeLayout emptyFavoriteLayout;
        public LinearLayout container;

        public AlbumViewHolder(View view, final OnAlbumClickListener mClickListener, final OnAlbumClickListener mRemoveClickListener) {
            super(view);
            thumbnail = view.findViewById(R.id.imageButket);
            folderName = view.findViewById(R.id.folderName);
            countText = view.findViewById(R.id.countItemInFolder);
            emptyFavoriteLayout = view.findViewById(R.id.layoutEmptyFavorite);
            RelativeLayout layoutButket = view.findViewById(R.id.layoutButket);
            favoriteIcon = view.findViewById(R.id.imgFavorite);
            deleteIcon = view.findViewById(R.id.imgDeleteAlbum);
            grayIcon = view.findViewById(R.id.imgGray);
            container = view.findViewById(R.id.linear);

            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRemoveClickListener != null) {
                        // getAdapterPosition gives -1 when the row has no current position, for
                        // example while it is being removed, and such taps are dropped.
                        int position = getAdapterPosition();
                        if (position != -1) {
                            mRemoveClickListener.onItemClick(position);
                        }
                    }
                }
            });

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        int position = getAdapterPosition();
                        if (position != -1) {
                            mClickListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }
}
