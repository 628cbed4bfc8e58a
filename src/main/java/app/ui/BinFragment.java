/*
 * Shows the media store's trashed images and videos in a four-column grid, with a select mode and
 * a pager preview. onCreateView binds the views and fills mediaList through loadTrashed, then
 * hands that same list to the grid's BinAdapter, while PreviewAdapter reads it as well, so both
 * index one list. The header texts switch between the grid bar and the select bar. selectedList is
 * replaced by the adapter's selection on select-all and cleared on cancel or on leaving the
 * preview. A tap on a preview page passes every item's path and uri, with the tapped position, to
 * MediaPreview.
 */
package app.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gallery.adapter.BinAdapter;
import app.model.MediaGroup;

import com.bumptech.glide.Glide;
import com.lanbetec.iosgallery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bin: the device's trashed images and videos in a grid. With the grid bar showing, a tap
 * opens the item in the preview; in select mode a tap toggles it.
 */
public class BinFragment extends Fragment {
    /**
     * Filled once, when the view is created; the grid adapter and the preview pager both read this
     * list directly.
     */
    public List<MediaGroup> mediaList = new ArrayList<>();
    /**
     * Replaced by the adapter's list on select-all and cleared in place on cancel and on back from
     * the preview.
     */
    public List<MediaGroup> selectedList = new ArrayList<>();
    public View gridLayout, gridHeader, gridFooter, previewLayout, selectLayout;
    public ViewPager previewPager;
    public PagerAdapter previewAdapter;
    public int previewFirstItem;
    public TextView previewDate, previewTime, txtCount;
    public BinAdapter binAdapter;

    public static class BinListener implements BinAdapter.BinSelectionListener {
        public final BinFragment this$0;

        public BinListener(BinFragment fragment) {
            this.this$0 = fragment;
        }
    }

    /**
     * Shows the count of the given list, e.g. "3 selected" for three items; static, so it takes
     * the fragment explicitly.
     */
    public static void updateSelection(BinFragment fragment, List<MediaGroup> selected) {
        fragment.txtCount.setText(selected.size() + " selected");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bin, container, false);
        gridLayout = view.findViewById(R.id.gridLayout);
        gridHeader = view.findViewById(R.id.gridHeader);
        gridFooter = view.findViewById(R.id.gridFooter);
        selectLayout = view.findViewById(R.id.selectLayout);
        previewLayout = view.findViewById(R.id.previewLayout);
        previewPager = view.findViewById(R.id.previewPager);
        previewDate = view.findViewById(R.id.previewDate);
        previewTime = view.findViewById(R.id.previewTime);
        txtCount = view.findViewById(R.id.txtCount);
        // Runs before the adapter is built, so binAdapter.items already refers to the filled list
        // and the first layout shows it without a change notice.
        loadTrashed();

        RecyclerView binRecycler = view.findViewById(R.id.binRecycler);
        // Four columns of cells per row.
        binRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binAdapter = new BinAdapter(getActivity());
        binAdapter.items = mediaList;
        binAdapter.listener = new BinListener(this);
        binRecycler.setAdapter(binAdapter);
        previewAdapter = new PreviewAdapter();
        previewPager.setAdapter(previewAdapter);

        // Select hides the grid bar and shows the select bar together with the current count.
        view.findViewById(R.id.txtSelect).setOnClickListener(v -> {
            gridLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            updateSelection(this, selectedList);
        });
        view.findViewById(R.id.txtSelectAll).setOnClickListener(v -> {
            binAdapter.selectAll();
            // The adapter's marked items become the selection, and the count follows them.
            selectedList = binAdapter.getSelectedItems();
            updateSelection(this, selectedList);
        });
        // Cancel clears the adapter's marks and the list and returns to the grid bar with an empty
        // count.
        view.findViewById(R.id.txtCancel).setOnClickListener(v -> {
            binAdapter.clearSelection();
            selectedList.clear();
            txtCount.setText("");
            selectLayout.setVisibility(View.GONE);
            gridLayout.setVisibility(View.VISIBLE);
        });
        // Back from the preview hides it, restores the grid header and footer and drops any
        // selection.
        view.findViewById(R.id.txtBack).setOnClickListener(v -> {
            previewLayout.setVisibility(View.GONE);
            selectedList.clear();
            gridHeader.setVisibility(View.VISIBLE);
            gridFooter.setVisibility(View.VISIBLE);
        });
        return view;
    }

    /**
     * Fills mediaList with the trashed images and videos. From Android 11 on dateAdded holds the
     * expiry (the bin counts down to it); before, when the item was added (15 days from then).
     */
    public void loadTrashed() {
        // QUERY_ARG_MATCH_TRASHED with MATCH_ONLY limits each query to trashed rows; these Bundle
        // query arguments belong to the Android 11 media store.
        Bundle queryArgs = new Bundle();
        queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY);
        // The column order fixes the cursor indexes read below: 0 id, 1 file path, 2 date added, 3
        // expiry date.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_EXPIRES};
        // Images are read first and videos second, so every trashed image comes before any video,
        // each in the order the provider returns.
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            Cursor cursor = requireContext().getContentResolver().query(collection, projection, queryArgs, null);
            while (cursor.moveToNext()) {
                MediaGroup item = new MediaGroup();
                // The content uri is the collection uri with the row id appended; Glide and
                // MediaPreview load it.
                item.uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                item.path = cursor.getString(1);
                // Media store dates are in seconds; times 1000 gives milliseconds, e.g. 1500
                // becomes 1500000. Column 3 (expiry) is read from Android 11 on, column 2 before.
                item.dateAdded = cursor.getLong(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 3 : 2) * 1000L;
                mediaList.add(item);
            }
            // Each collection's query opens its own cursor, which is closed before the next query.
            cursor.close();
        }
    }

    /**
     * The preview's pages: each item's image; a tap opens it in MediaPreview.
     */
    public class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows mediaList, which loadTrashed has already filled.
            return mediaList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is a plain ImageView that also serves as its own key, so a view matches
            // only itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            // Glide, tied to the page view, loads the item's content uri.
            Glide.with(page).load(mediaList.get(position).uri).into(page);
            // position is captured for each page, so a tap opens MediaPreview at that item.
            page.setOnClickListener(v -> openMediaPreview(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added to the container.
            container.removeView((View) object);
        }
    }

    /**
     * Sends the whole bin, not just the tapped item, as two parallel lists of paths and uris, so
     * position means the same item in both.
     */
    public void openMediaPreview(int position) {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaGroup item : mediaList) {
            paths.add(item.path);
            uris.add(item.uri);
        }
        startActivity(new Intent(getActivity(), MediaPreview.class).putStringArrayListExtra("paths", paths)
                .putParcelableArrayListExtra("uris", uris).putExtra("position", position));
    }
}
