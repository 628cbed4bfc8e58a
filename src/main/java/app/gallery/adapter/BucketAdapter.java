/*
 * Lists albums as rows with a name, an item count and a thumbnail. A search narrows them by a
 * substring match on the name that ignores accents and case. setItems stores one list as both the
 * shown list (items) and the full list (folderItemsListAll), and the filter builds each new shown
 * list from the full one, leaving the full list untouched. A tap passes through
 * InterstitialAdManager first. When the ad callback completes, the tap uses the GalleryFragment
 * behind the listener to open the album at that position as an ItemInAlbumsFragment or a
 * FavoriteFragment, with a one-second guard against repeated opens.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Callback;
import app.ads.InterstitialAdManager;
import app.model.Album;
import app.ui.FavoriteFragment;
import app.ui.GalleryFragment;
import app.ui.ItemInAlbumsFragment;

import com.lanbetec.iosgallery.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class BucketAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Cast to Activity to show the interstitial, so it must be an Activity.
     */
    public Context context;
    public ArrayList<Album> items;
    /**
     * Set only by setItems and read only by the filter; an empty query makes it the shown list
     * again, and filtering needs it non-null.
     */
    public ArrayList<Album> folderItemsListAll;
    /**
     * Handed to each holder when it is created. The click callback casts it to
     * GalleryFragment.BucketListener, and with null a tap does nothing after the ad.
     */
    public BucketSelectionListener listener;

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bucket, parent, false);
        return new BucketViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BucketViewHolder BucketViewHolder = (BucketViewHolder) holder;
        Album folderList = items.get(position);
        BucketViewHolder.folderName.setText(folderList.name);
        if (folderList.name != null){
            // Only the album named exactly "Favorite", case included, gets the favorite icon. When
            // it is empty, its thumbnail is hidden and the empty layout shown in its place.
            if (folderList.name.equals("Favorite")) {
                if (folderList.count == 0){
                    BucketViewHolder.itemCount.setText(String.valueOf(folderList.count));
                    BucketViewHolder.thumbnail.setVisibility(View.GONE);
                    BucketViewHolder.emptyFavoriteLayout.setVisibility(View.VISIBLE);
                } else {
                    BucketViewHolder.itemCount.setText(String.valueOf(folderList.count));
                    com.bumptech.glide.Glide.with(context).load(folderList.thumbnailPath).override(300, 300).centerCrop().into(BucketViewHolder.thumbnail);
                }
                BucketViewHolder.favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                // Other albums show the empty layout when count is 0, but their thumbnail view
                // stays visible.
                BucketViewHolder.itemCount.setText(String.valueOf(folderList.count));
                if (folderList.count == 0) {
                    BucketViewHolder.emptyFavoriteLayout.setVisibility(View.VISIBLE);
                }else {
                    com.bumptech.glide.Glide.with(context).load(folderList.thumbnailPath).override(300, 300).centerCrop().into(BucketViewHolder.thumbnail);
                }
            }
        }
        // The holder is never put back for reuse, so the views changed above, such as a hidden
        // thumbnail, a shown icon or the empty layout, are never carried over to another album's
        // row.
        BucketViewHolder.setIsRecyclable(false);
    }
    public interface BucketSelectionListener {

    }

    public class BucketViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView folderName;
        public TextView itemCount;
        public LinearLayout folderLayout;
        public RelativeLayout emptyFavoriteLayout;
        public ImageView  favoriteIcon;

        public BucketViewHolder(View itemView, final BucketSelectionListener listener){
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imageButket);
            folderName = (TextView) itemView.findViewById(R.id.folderName);
            itemCount = (TextView) itemView.findViewById(R.id.countItemInFolder);
            emptyFavoriteLayout = (RelativeLayout) itemView.findViewById(R.id.layoutEmptyFavorite);
            folderLayout = (LinearLayout) itemView.findViewById(R.id.layoutButket);
            favoriteIcon = (ImageView) itemView.findViewById(R.id.imgFavorite);
            // Each holder gets its own click listener carrying this holder and the adapter's
            // listener.
            folderLayout.setOnClickListener(new BucketClickListener(this, BucketAdapter.this, listener));
        }
        public class BucketClickListener implements View.OnClickListener {
            private final BucketViewHolder viewHolder;
            private final BucketSelectionListener listener;
            @Override
            public void onClick(View view) {
                // The tap acts only inside the callback, once the ad flow completes, and the
                // position is read at that point.
                InterstitialAdManager.showInterstitial((Activity) context, new BucketClickCallback(this));
            }

            private class BucketClickCallback implements Callback {
                private final BucketClickListener clickListener;


                @Override
                public void onComplete() {
                    if (clickListener.listener != null) {
                        int position = clickListener.viewHolder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            // Position indexes the fragment's albumList, so that list must line up
                            // with the rows shown.
                            GalleryFragment.BucketListener bucketFragment = (GalleryFragment.BucketListener) clickListener.listener;
                                // Albums of type 2 open through GalleryFragment.openAlbum without
                                // the time guard; every other type goes through the guarded
                                // branch.
                                if (bucketFragment.this$0.albumList.get(position).type == 2) {
                                    GalleryFragment.openAlbum(bucketFragment.this$0, position, false);
                                // Ignore clicks that come within a second of the last opened album
                                } else if (bucketFragment.this$0.lastClickTime == 0 || bucketFragment.this$0.lastClickTime + 1000 < System.currentTimeMillis()) {
                                    // An album without a uri opens FavoriteFragment instead. Both
                                    // paths update lastClickTime.
                                    if (bucketFragment.this$0.albumList.get(position).uri != null) {
                                        // The new fragment receives the album's name under
                                        // NAME_FOLDER and a TYPE of 0.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("NAME_FOLDER", bucketFragment.this$0.albumList.get(position).name);
                                        bundle.putInt("TYPE", 0);
                                        // albumOpenFlag is set to 1 before the transaction is
                                        // committed.
                                        bucketFragment.this$0.albumOpenFlag = 1;
                                        ItemInAlbumsFragment itemsFragment = new ItemInAlbumsFragment();
                                        itemsFragment.setArguments(bundle);
                                        FragmentManager fragmentManager = bucketFragment.this$0.getActivity().getSupportFragmentManager();
                                        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        // The same enter and exit animations serve both the push
                                        // and the pop from the back stack.
                                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
                                        fragmentTransaction.addToBackStack("com.example.igallery.albumsfragment.ItemInAlbumsFragment");
                                        // add keeps the gallery fragment beneath the new one,
                                        // whereas the favorite branch uses replace. Both go on the
                                        // back stack, so Back returns to the list.
                                        fragmentTransaction.add(R.id.fragmentContainer, itemsFragment, "com.example.igallery.albumsfragment.ItemInAlbumsFragment");
                                        fragmentTransaction.commit();
                                        // Starts the one-second guard: after an open at time t, a
                                        // tap completing at t+800 ms is ignored, and one at t+1200
                                        // ms opens.
                                        bucketFragment.this$0.lastClickTime = System.currentTimeMillis();
                                    } else {
                                        FragmentManager fragmentManager = bucketFragment.this$0.getActivity().getSupportFragmentManager();
                                        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
                                        FavoriteFragment fragment = new FavoriteFragment();
                                        fragmentTransaction.addToBackStack("com.example.igallery.albumsfragment.FavoriteFragment");
                                        fragmentTransaction.replace(R.id.fragmentContainer, fragment, "com.example.igallery.albumsfragment.FavoriteFragment");
                                        fragmentTransaction.commit();
                                        bucketFragment.this$0.lastClickTime = System.currentTimeMillis();
                                    }
                                }
                            }
                    }
                }
                public BucketClickCallback(BucketClickListener clickListener1) {
                    this.clickListener = clickListener1;
                }
            }

            public BucketClickListener(BucketViewHolder viewHolder1, BucketAdapter adapter, BucketSelectionListener listener1){
                this.viewHolder = viewHolder1;
                this.listener = listener1;
            }
        }

    }

    public BucketAdapter(Context context){
        this.context = context;
    }
    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; performFiltering runs on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is stripped of accents once here, and each name in the loop; both are
                // then lowercased, so the query "cafe" finds an album named "Café Paris".
                String charString = charSequence.toString();
                String normalizedString = Normalizer.normalize(charString, Normalizer.Form.NFD);
                // Strip diacritics so the search ignores accents
                Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                String regexPattern = pattern.matcher(normalizedString).replaceAll("");
                // The shown list is built in a local and handed over in publishResults: this runs on
                // a worker thread while the UI thread reads items.
                ArrayList<Album> shown;
                // An empty query hands back the full list itself, the same object, rather than a
                // copy.
                if (charString.isEmpty()) {
                    shown = folderItemsListAll;
                } else {
                    ArrayList<Album> filteredList = new ArrayList<>();
                    for (Album folder : folderItemsListAll) {
                        String folderNameString = folder.name;
                        // An album without a name matches no query.
                        if (folderNameString == null) {
                            continue;
                        }
                        String normalizedFolderName = Normalizer.normalize(folderNameString, Normalizer.Form.NFD);
                        String regexFolderName = pattern.matcher(normalizedFolderName).replaceAll("");
                        // Lowercasing uses the default locale for both sides, and a match is any
                        // substring of the name.
                        if (regexFolderName.toLowerCase().contains(regexPattern.toLowerCase())) {
                            filteredList.add(folder);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }


            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults sets items on the UI thread and then rebinds every row.
                items = (ArrayList<Album>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Both fields end up pointing at the list passed in, so the next filter starts from it;
     * filtering needs it non-null.
     */
    public void setItems(ArrayList<Album> folderList) {
        items = folderList;
        folderItemsListAll = items;
        notifyDataSetChanged();
    }

}
