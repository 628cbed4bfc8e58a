package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanbetec.iosgallery.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.NativeAdManager;
import app.gallery.adapter.DayAdapter;
import app.gallery.adapter.MediaAdapter;
import app.gallery.adapter.MonthAdapter;
import app.gallery.adapter.YearAdapter;
import app.model.MediaItem;
import model.DayGroup;

/**
 * The photos tab: the device's images and videos by Years, Months, Days and All Photos, a preview
 * dialog on long press and a selection on All Photos. Favorites are the paths of the Favorite table.
 */
public class MediaFragment extends Fragment implements View.OnClickListener {

    public AlbumDatabase albumDatabase;
    // Newest first; All Photos shows this very list.
    public List<MediaItem> mediaItems = new ArrayList<>();
    public Set<String> favoritePaths = new HashSet<>();
    public MediaAdapter mediaAdapter;
    public DayAdapter dayAdapter;
    public MonthAdapter monthAdapter;
    public YearAdapter yearAdapter;
    public RecyclerView recyclerView, dayRecycler, monthRecycler, yearRecycler;
    public TextView txtYears, txtMonths, txtDays, txtAllPhotos, txtSelect, txtSelectAll, selectTitle;
    public View tabBar, bottomBarSelected;
    public ImageView shareIcon, deleteIcon;
    // 1 Years, 2 Months, 3 Days, 4 All Photos.
    public int mode = 4;
    public boolean selecting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        dayRecycler = view.findViewById(R.id.dayRecycler);
        monthRecycler = view.findViewById(R.id.monthRecycler);
        yearRecycler = view.findViewById(R.id.yearRecycler);
        txtYears = view.findViewById(R.id.txtYears);
        txtMonths = view.findViewById(R.id.txtMonths);
        txtDays = view.findViewById(R.id.txtDays);
        txtAllPhotos = view.findViewById(R.id.txtAllPhotos);
        txtSelect = view.findViewById(R.id.txtSelect);
        txtSelectAll = view.findViewById(R.id.txtSelectAll);
        selectTitle = view.findViewById(R.id.selectTitle);
        tabBar = view.findViewById(R.id.tabBar);
        bottomBarSelected = view.findViewById(R.id.bottomBarSelected);
        shareIcon = view.findViewById(R.id.shareIcon);
        deleteIcon = view.findViewById(R.id.deleteIcon);
        for (View tab : new View[]{txtYears, txtMonths, txtDays, txtAllPhotos, txtSelect, txtSelectAll}) {
            tab.setOnClickListener(this);
        }
        shareIcon.setOnClickListener(v -> {
            if (!mediaAdapter.getSelectedItems().isEmpty()) GalleryFragment.share(this, mediaAdapter.getSelectedItems());
        });
        deleteIcon.setOnClickListener(v -> confirmTrash());
        albumDatabase = new AlbumDatabase(getContext());

        mediaAdapter = new MediaAdapter(getActivity());
        mediaAdapter.items = mediaItems;
        mediaAdapter.clickListener = new SelectionClickListener();
        mediaAdapter.longClickListener = new SelectionCallbacks(this);
        GridLayoutManager grid = new GridLayoutManager(getContext(), mediaAdapter.spanCount);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer row takes the whole width.
                return mediaAdapter.getItemViewType(position) == 0 ? 1 : mediaAdapter.spanCount;
            }
        });
        recyclerView.setLayoutManager(grid);
        recyclerView.setAdapter(mediaAdapter);
        dayAdapter = new DayAdapter(getActivity());
        dayAdapter.listener = new DayClickListener();
        dayRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        dayRecycler.setAdapter(dayAdapter);
        monthAdapter = new MonthAdapter(getActivity());
        monthAdapter.listener = new MediaPickListener();
        monthRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        monthRecycler.setAdapter(monthAdapter);
        yearAdapter = new YearAdapter(getActivity());
        yearAdapter.listener = new DatePickListener(this);
        yearRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        yearRecycler.setAdapter(yearAdapter);
        showMode(mode);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads what the device holds now, unless a selection is in progress.
        if (!selecting) {
            loadMedia();
        }
        NativeAdManager.showAd(getView().findViewById(R.id.nativeSmall), "small");
    }

    public void loadMedia() {
        mediaItems.clear();
        mediaItems.addAll(MediaLoader.load(getContext()));
        dayAdapter.setGroups(groupBy(mediaItems, DateFormat.getDateInstance(DateFormat.LONG)));
        monthAdapter.setGroups(groupBy(mediaItems, new SimpleDateFormat("MM/yyyy")));
        // One card per year, from its newest item; the count row is an item without a uri.
        List<MediaItem> years = new ArrayList<>();
        for (DayGroup group : groupBy(mediaItems, new SimpleDateFormat("yyyy"))) {
            years.add(group.items != null ? group.items.get(0) : new MediaItem());
        }
        yearAdapter.items = years;
        yearAdapter.notifyDataSetChanged();
        refresh();
    }

    /**
     * Reads the favorite paths again and rebinds All Photos.
     */
    public void refresh() {
        favoritePaths.clear();
        Cursor cursor = albumDatabase.query("select Path from Favorite");
        while (cursor.moveToNext()) {
            favoritePaths.add(cursor.getString(0));
        }
        cursor.close();
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Groups the items (newest first) by their formatted date and ends with a count row, a group
     * with the "" label and no items.
     */
    public List<DayGroup> groupBy(List<MediaItem> items, DateFormat format) {
        List<DayGroup> groups = new ArrayList<>();
        DayGroup group = null;
        for (MediaItem item : items) {
            String label = format.format(item.date);
            if (group == null || !group.date.equals(label)) {
                group = new DayGroup();
                group.date = label;
                group.items = new ArrayList<>();
                groups.add(group);
            }
            group.items.add(item);
            group.countLabel = group.items.size() + " " + getString(group.items.size() < 2 ? R.string.item : R.string.items);
        }
        groups.add(new DayGroup());
        return groups;
    }

    /**
     * The "MM/yyyy" keys of the items' months, in the order of the month list.
     */
    public List<String> getMonthList(List<MediaItem> items) {
        ArrayList<String> keys = new ArrayList<>();
        for (DayGroup group : groupBy(items, new SimpleDateFormat("MM/yyyy"))) {
            if (group.items != null) {
                keys.add(group.date);
            }
        }
        return keys;
    }

    public static void setMode(MediaFragment fragment, int mode) {
        fragment.mode = mode;
    }

    /**
     * Shows the list of the mode (1 Years, 2 Months, 3 Days, 4 All Photos) and marks its tab.
     */
    public void showMode(int mode) {
        View[] lists = {yearRecycler, monthRecycler, dayRecycler, recyclerView};
        View[] tabs = {txtYears, txtMonths, txtDays, txtAllPhotos};
        for (int i = 0; i < lists.length; i++) {
            lists[i].setVisibility(i == mode - 1 ? View.VISIBLE : View.GONE);
            tabs[i].setSelected(i == mode - 1);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txtSelect) {
            setSelecting(!selecting);
        } else if (id == R.id.txtSelectAll) {
            mediaAdapter.selectAll();
            updateSelection(mediaAdapter.getSelectedItems().size());
        } else {
            int mode = id == R.id.txtYears ? 1 : id == R.id.txtMonths ? 2 : id == R.id.txtDays ? 3 : 4;
            setMode(this, mode);
            showMode(mode);
        }
    }

    /**
     * Selection happens on All Photos: the toolbar offers Cancel and Select All, the bottom bar
     * the count. Leaving it clears the selection.
     */
    public void setSelecting(boolean on) {
        selecting = on;
        if (!on) {
            mediaAdapter.clearSelection();
        }
        txtSelect.setText(on ? R.string.cancel : R.string.select);
        txtSelectAll.setVisibility(on ? View.VISIBLE : View.GONE);
        tabBar.setVisibility(on ? View.GONE : View.VISIBLE);
        bottomBarSelected.setVisibility(on ? View.VISIBLE : View.GONE);
        setMode(this, 4);
        showMode(4);
        updateSelection(mediaAdapter.getSelectedItems().size());
    }

    public void updateSelection(int count) {
        if (count == 0) {
            selectTitle.setText(R.string.select_item);
        } else {
            selectTitle.setText(count + " " + getString(count < 2 ? R.string.item : R.string.items));
        }
        int tint = Color.parseColor(count == 0 ? "#535759" : "#0b8bf4");
        shareIcon.setColorFilter(tint);
        deleteIcon.setColorFilter(tint);
    }

    /**
     * Asks as the album delete does, then moves the selected items to the device's trash (the platform keeps them
     * 30 days, and the bin lists them) and shows what the device holds now.
     */
    public void confirmTrash() {
        List<MediaItem> selected = mediaAdapter.getSelectedItems();
        if (selected.isEmpty()) {
            return;
        }
        BottomSheetDialog sheet = GalleryFragment.confirmSheet(getContext());
        sheet.findViewById(R.id.txtCancel).setOnClickListener(v -> sheet.dismiss());
        sheet.findViewById(R.id.txtDelete).setOnClickListener(v -> {
            ContentValues trashed = new ContentValues();
            trashed.put(MediaStore.MediaColumns.IS_TRASHED, 1);
            for (MediaItem item : selected) {
                getContext().getContentResolver().update(Uri.parse(item.uri), trashed, null, null);
            }
            sheet.dismiss();
            setSelecting(false);
            loadMedia();
        });
        sheet.show();
    }

    /**
     * Selects the item at the position of All Photos, starting the selection if needed.
     */
    public void selectPosition(int position) {
        if (!selecting) {
            setSelecting(true);
        }
        mediaItems.get(position).selected = true;
        mediaAdapter.notifyDataSetChanged();
        updateSelection(mediaAdapter.getSelectedItems().size());
    }

    /**
     * The content uri of the item with this path.
     */
    public String getUri(String path) {
        for (MediaItem item : mediaItems) {
            if (item.path.equals(path)) {
                return item.uri;
            }
        }
        return path;
    }

    /**
     * All Photos: a tap selects; it runs before the adapter flips the item's flag.
     */
    public class SelectionClickListener implements MediaAdapter.OnMediaClickListener {
        @Override
        public void onItemClick(int position) {
            if (!selecting) {
                setSelecting(true);
            }
            int count = mediaAdapter.getSelectedItems().size();
            updateSelection(mediaItems.get(position).selected ? count - 1 : count + 1);
        }
    }

    /**
     * Days: a tap on a day's previews shows All Photos from that day's first item.
     */
    public class DayClickListener implements DayAdapter.DayItemListener {
        public void onItemClick(int position) {
            int index = 0;
            for (int i = 0; i < position; i++) {
                index += dayAdapter.items.get(i).items.size();
            }
            setMode(MediaFragment.this, 4);
            showMode(4);
            ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Months: a tap on a month (its newest item) shows Days from that item's day.
     */
    public class MediaPickListener implements MonthAdapter.MonthClickListener {
        public void onMediaPicked(MediaItem item) {
            int index = 0;
            while (!dayAdapter.items.get(index).items.contains(item)) {
                index++;
            }
            setMode(MediaFragment.this, 3);
            showMode(3);
            ((LinearLayoutManager) dayRecycler.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Years: YearCardPermissionCallback scrolls the months of this fragment.
     */
    public static class DatePickListener implements YearAdapter.YearClickListener {
        public final MediaFragment fragment;

        public DatePickListener(MediaFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * All Photos' long press opens the preview dialog of this fragment.
     */
    public static class SelectionCallbacks implements MediaAdapter.MediaSelectionListener {
        public final MediaFragment fragment;

        public SelectionCallbacks(MediaFragment fragment) {
            this.fragment = fragment;
        }
    }
}
