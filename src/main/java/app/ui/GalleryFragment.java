/*
 * Runs the albums tab and, when given arguments, a screen with one album's contents. Its data
 * comes from two sources: the Album and Favorite tables of AlbumDatabase for user albums and
 * favorites, and MediaLoader for device media, grouped by parent folder name. loadAlbums builds
 * albums, with Favorite first, then user albums, then folders, each group sorted by AlbumSorter.
 * Opening an album fills albumMedia, and showContents pushes that list to the grid, the pager and
 * a thumbnail strip padded with STRIP_SPACE blank items at each end. View visibility doubles as
 * state: closeOne and the Back callback read it to decide what to close next.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.utils.ZoomCenterLinearLayoutManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.gallery.adapter.AlbumAdapter;
import app.gallery.adapter.BucketAdapter;
import app.gallery.adapter.DateFormatter;
import app.gallery.adapter.ItemPagerAdapter;
import app.gallery.adapter.MediaAdapter;
import app.gallery.adapter.PhotoGridAdapter;
import app.gallery.adapter.ThumbnailAdapter;
import app.model.Album;
import app.model.MediaItem;

/**
 * Tab 1: the albums list ("Favorite", the user's albums, the device folders) with name search, and an opened
 * album's grid, item pager and thumbnail strip. With arguments ("NAME_FOLDER", "TYPE", "LIST_BUTKET") it shows one
 * album's contents only: ItemInAlbumsFragment and FavoriteFragment run it that way.
 */
public class GalleryFragment extends Fragment {
    // Spacers on each side of the thumbnail strip (a twelfth of its width each), so any item can reach the middle.
    public static final int STRIP_SPACE = 6;

    /**
     * Opened in onCreateView and closed in onDestroyView; every album and favorite read or write
     * in this class goes through it.
     */
    public AlbumDatabase albumDatabase;
    /**
     * Replaced by a new list on each loadAlbums call; positionOf, showNameDialog and
     * loadBucketMedia index this list, never the filtered one.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    /**
     * Starts as albums itself; while searching, the bucket adapter's shown items take its place,
     * so openAlbum's position can differ from positionOf's for the same album.
     */
    public List<Album> albumList = albums;
    /**
     * The open album's items; the grid adapter shares this list by reference, and pager pages and
     * showDate positions index it.
     */
    public List<MediaItem> albumMedia = new ArrayList<>();
    /**
     * albumMedia framed by STRIP_SPACE blank items at each end, so strip index i shows albumMedia
     * index i - STRIP_SPACE.
     */
    public List<MediaItem> bucketMedia = new ArrayList<>();
    /**
     * The picker's device media, reloaded each time addItem opens the sheet.
     */
    public List<MediaItem> mediaList = new ArrayList<>();
    /**
     * Cleared by updateEmptyState; share uses it whenever the pager is hidden.
     */
    public List<MediaItem> selectedItems = new ArrayList<>();
    public AlbumAdapter albumAdapter;
    public BucketAdapter bucketAdapter;
    public PhotoGridAdapter photoGridAdapter;
    public MediaAdapter mediaGridAdapter;
    public ThumbnailAdapter thumbnailAdapter;
    public ItemPagerAdapter mediaPagerAdapter;
    public ViewPager mediaPager;
    public IndicatorRecyclerView albumIndicator, mediaIndicator;
    public RecyclerView bucketRecycler, thumbnailRecycler;
    public View emptyView, normalToolbar, bottomBarDefault, bottomBarSelected, pagerLayout, albumsScroll, imgAdd;
    public TextView titleView, txtEdit, dateText, timeText, selectTitle;
    public ImageView shareIcon, deleteIcon;
    public EditText nameInput, edtSearch;
    public int viewMode;
    public long lastClickTime;
    public int albumOpenFlag;
    // A user album is open in this tab (its name is the title).
    public boolean albumOpened;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        albumDatabase = new AlbumDatabase(getContext());
        normalToolbar = view.findViewById(R.id.normalToolbar);
        titleView = view.findViewById(R.id.titleView);
        imgAdd = view.findViewById(R.id.imgAdd);
        txtEdit = view.findViewById(R.id.txtEdit);
        edtSearch = view.findViewById(R.id.edtSearch);
        albumsScroll = view.findViewById(R.id.albumsScroll);
        // albumRecycler shows the edit-mode list and bucketRecycler the normal list; both get the
        // same albums on each reload.
        albumIndicator = view.findViewById(R.id.albumRecycler);
        bucketRecycler = view.findViewById(R.id.bucketRecycler);
        mediaIndicator = view.findViewById(R.id.photoRecycler);
        emptyView = view.findViewById(R.id.emptyView);
        pagerLayout = view.findViewById(R.id.pagerLayout);
        mediaPager = view.findViewById(R.id.mediaPager);
        dateText = view.findViewById(R.id.dateText);
        timeText = view.findViewById(R.id.timeText);
        thumbnailRecycler = view.findViewById(R.id.thumbnailRecycler);
        bottomBarDefault = view.findViewById(R.id.bottomBarDefault);
        bottomBarSelected = view.findViewById(R.id.bottomBarSelected);
        shareIcon = view.findViewById(R.id.shareIcon);
        selectTitle = view.findViewById(R.id.selectTitle);
        deleteIcon = view.findViewById(R.id.deleteIcon);
        // Made in code rather than found in the layout; it holds the open album's name, which
        // loadAlbums uses to keep the add cell's position current.
        nameInput = new EditText(getContext());

        albumAdapter = new AlbumAdapter(getContext());
        // A second click in edit mode asks before deleting that album; position indexes the album
        // adapter's own list.
        albumAdapter.secondClickListener = position -> confirmDeleteAlbum(albumAdapter.albums.get(position).name);
        albumIndicator.setLayoutManager(new GridLayoutManager(getContext(), 2));
        albumIndicator.setAdapter(albumAdapter);
        // Hidden at first; edit mode swaps it in for the bucket list.
        albumIndicator.setVisibility(View.GONE);
        bucketAdapter = new BucketAdapter(getActivity());
        bucketAdapter.listener = new BucketListener(this);
        bucketRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        bucketRecycler.setAdapter(bucketAdapter);
        photoGridAdapter = new PhotoGridAdapter(getContext());
        photoGridAdapter.itemListener = new GalleryItemListener(this);
        // The grid's column count is taken from the adapter, so the layout manager and the cells
        // agree on columns.
        mediaIndicator.setLayoutManager(new GridLayoutManager(getContext(), photoGridAdapter.columnCount));
        mediaIndicator.setAdapter(photoGridAdapter);
        thumbnailAdapter = new ThumbnailAdapter(getContext());
        // Strip taps report strip indexes; subtracting STRIP_SPACE maps them to pager pages, e.g.
        // strip index 8 shows item 2.
        thumbnailAdapter.listener = index -> mediaPager.setCurrentItem(index - STRIP_SPACE);
        thumbnailRecycler.setLayoutManager(new ZoomCenterLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        thumbnailRecycler.setAdapter(thumbnailAdapter);
        // Only the current page's fragment is resumed; the other pages' fragments are held no
        // further than started.
        mediaPagerAdapter = new ItemPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mediaPager.setAdapter(mediaPagerAdapter);
        mediaPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change updates the date and time labels and scrolls the strip.
                showDate(position);
            }
        });

        // -1 makes the dialog ask for a new album's name.
        imgAdd.setOnClickListener(v -> showNameDialog(-1));
        titleView.setOnClickListener(v -> {
            // The title renames only while a user album is open; the album is found in albums by
            // the title text.
            if (albumOpened) showNameDialog(positionOf(titleView.getText().toString()));
        });
        txtEdit.setOnClickListener(v -> {
            // With the grid showing, the button starts selection; otherwise it toggles edit mode,
            // using the edit list's visibility as the current state.
            if (mediaIndicator.getVisibility() == View.VISIBLE) startSelection();
            else setEditMode(albumIndicator.getVisibility() != View.VISIBLE);
        });
        // In the pager, the share is a one-item view of albumMedia at the current page (subList(i,
        // i + 1)); otherwise it is the selection.
        shareIcon.setOnClickListener(v -> share(this, pagerLayout.getVisibility() == View.VISIBLE
                ? albumMedia.subList(mediaPager.getCurrentItem(), mediaPager.getCurrentItem() + 1) : selectedItems));
        deleteIcon.setOnClickListener(v -> confirmRemove());
        // The bin is added over the activity's container and put on the back stack, so Back pops
        // it, with the same slide animations on entry and on pop.
        view.findViewById(R.id.txtBin).setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right)
                .addToBackStack(null).add(R.id.fragmentContainer, new BinFragment()).commit());
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bucket list's taps index albumList, so it follows what the list shows.
                bucketAdapter.getFilter().filter(s, shown -> albumList = bucketAdapter.items);
                // The edit-mode list is filtered with the same text.
                albumAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // In album mode Back closes this screen's pager, selection, then the screen; the tab is MainActivity's to close.
        if (getArguments() != null) requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!closeOne()) {
                    // Disabling this callback before redispatching lets the activity or a later
                    // callback handle this Back; enabling it right after means the next Back
                    // reaches closeOne first again.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });

        Bundle args = getArguments();
        // Album mode hides the add cell and shows the contents straight away, with no albums list.
        if (args != null) {
            titleView.setText(args.getString("NAME_FOLDER"));
            photoGridAdapter.hideAddButton = true;
            albumMedia = loadModeMedia(args);
            showContents();
        }
        return view;
    }

    /** The albums list is read each time the tab shows, so albums and favorites changed elsewhere appear. */
    @Override
    public void onResume() {
        super.onResume();
        // Album-mode screens keep their one album and skip the list reload.
        if (getArguments() == null) {
            loadAlbums(getContext());
            // Both lists get the same fresh albums list.
            bucketAdapter.setItems(albums);
            albumAdapter.setAlbums(albums);
            // The list follows the typed name again.
            edtSearch.setText(edtSearch.getText());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the helper opened in onCreateView; a new one is made when the view is created
        // again.
        albumDatabase.close();
    }

    /** Opens the album at position of albumList in this tab: its grid with the add cell. */
    public static void openAlbum(GalleryFragment fragment, int position, boolean scrollToEnd) {
        // position indexes albumList, which may be filtered, while the add cell stores the album's
        // index in the full albums list, which loadAlbums keeps current.
        Album album = fragment.albumList.get(position);
        fragment.albumOpened = true;
        fragment.titleView.setText(album.name);
        // nameInput follows the open album, so later reloads can find it again by name.
        fragment.nameInput.setText(album.name);
        fragment.photoGridAdapter.addListener = new AddItemHandler(fragment, fragment.albums.indexOf(album));
        fragment.albumMedia = fragment.loadAlbumMedia(album.name);
        fragment.showContents();
        if (scrollToEnd) fragment.mediaIndicator.setSelectedPosition(fragment.albumMedia.size());
    }

    /** Shows the item pager on item (the pager is already on its page) with the strip around it. */
    public static void openItem(GalleryFragment fragment, MediaItem item) {
        // indexOf compares by equals, which MediaItem does not override, so item must be the same
        // object as an element of albumMedia, or the index is -1.
        fragment.pagerLayout.setVisibility(View.VISIBLE);
        ((ZoomCenterLinearLayoutManager) fragment.thumbnailRecycler.getLayoutManager())
                .scrollToPositionWithOffset(fragment.albumMedia.indexOf(item), 0);
    }

    /** The picker of device media to add to the album name (position: the opened album to refresh, or -1). */
    public static void addItem(GalleryFragment fragment, String name, boolean albumExists, int position) {
        BottomSheetDialog sheet = new BottomSheetDialog(fragment.getContext());
        sheet.setContentView(R.layout.sheet_pick_media);
        ArrayList<MediaItem> picked = new ArrayList<>();
        // All device folders are reloaded each time the picker opens.
        fragment.mediaList = fragment.loadDeviceMedia(null);
        fragment.mediaGridAdapter = new MediaAdapter(fragment.getActivity());
        fragment.mediaGridAdapter.items = fragment.mediaList;
        // Taps toggle items in picked; Done hands picked, the name and whether that album already
        // exists to CreateAlbumClickListener.
        fragment.mediaGridAdapter.clickListener = new SelectionToggleListener(fragment, picked);
        fragment.mediaGridAdapter.setSpanCount(3);
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 3);
        // The lookup decides, for each position, how many of the three spans a cell takes.
        layoutManager.setSpanSizeLookup(new MediaGridSpanSizeLookup(fragment));
        RecyclerView pickRecycler = sheet.findViewById(R.id.pickRecycler);
        pickRecycler.setLayoutManager(layoutManager);
        pickRecycler.setAdapter(fragment.mediaGridAdapter);
        sheet.findViewById(R.id.txtCancel).setOnClickListener(new SheetCloseClickListener(fragment, sheet));
        sheet.findViewById(R.id.txtDone).setOnClickListener(new CreateAlbumClickListener(fragment, albumExists, name, picked, sheet, position));
        sheet.show();
    }

    /** The name dialog: a new album (position -1; then the picker) or renaming the album at position. */
    public void showNameDialog(int position) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_album_name);
        EditText edtName = dialog.findViewById(R.id.edtName);
        TextView txtWarning = dialog.findViewById(R.id.txtWarning);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissClickListener(this, dialog));
        // Rename: the field starts with the album's current name.
        if (position != -1) {
            edtName.setText(albums.get(position).name);
            dialog.findViewById(R.id.btnSave).setOnClickListener(new RenameAlbumClickListener(this, edtName, txtWarning, dialog, position));
            // The add cell adds to the album named by nameInput: the title, renamed or not.
            dialog.setOnDismissListener(d -> nameInput.setText(titleView.getText()));
        } else {
            dialog.findViewById(R.id.btnSave).setOnClickListener(v -> {
                String name = edtName.getText().toString();
                // An empty name keeps the dialog open and shows a toast.
                if (name.equals("")) {
                    Toast.makeText(getContext(), getString(R.string.please_enter_a_name_for_new_album), Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean exists = false;
                // The match is exact and case-sensitive; exists is passed on so the Done step
                // knows whether name already names an album.
                for (Album album : albums) exists |= name.equals(album.name);
                dialog.dismiss();
                addItem(this, name, exists, -1);
            });
        }
        dialog.show();
        // Posted, so the keyboard request runs after the dialog's field has been attached.
        edtName.post(new ShowKeyboardRunnable(this, edtName, (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)));
    }

    /** Reads "Favorite", the user's albums and the device folders into albums (and albumList), newest first. */
    public ArrayList<Album> loadAlbums(Context context) {
        albums = new ArrayList<>();
        Album favorite = new Album();
        favorite.name = "Favorite";
        favorite.type = 1;
        // One aggregate row over every favorite: the count, a Path and the newest DateTaken turned
        // into milliseconds (seconds times 1000).
        Cursor cursor = albumDatabase.query("select count(*), Path, max(DateTaken) * 1000 from Favorite");
        cursor.moveToFirst();
        favorite.count = cursor.getInt(0);
        favorite.thumbnailPath = cursor.getString(1);
        favorite.dateAdded = cursor.getLong(2);
        cursor.close();
        albums.add(favorite);

        ArrayList<Album> userAlbums = new ArrayList<>();
        // Grouping by AlbumName gives one row per user album; count(Path) skips the null-path row
        // that stands for an empty album, so that album counts 0.
        cursor = albumDatabase.query("select AlbumName, count(Path), Path, max(DateTaken) from Album group by AlbumName");
        while (cursor.moveToNext()) {
            Album album = new Album();
            album.name = cursor.getString(0);
            album.count = cursor.getInt(1);
            // A user album's stored path serves as both its thumbnail and its uri.
            album.thumbnailPath = album.uri = cursor.getString(2);
            album.dateAdded = cursor.getLong(3);
            album.type = 2;
            userAlbums.add(album);
        }
        cursor.close();
        // Keyed by folder name alone, so folders with the same name at different paths become one
        // album; insertion order holds until sorting.
        LinkedHashMap<String, Album> buckets = new LinkedHashMap<>();
        for (MediaItem item : loadDeviceMedia(null)) {
            String bucket = new File(item.path).getParentFile().getName();
            Album album = buckets.get(bucket);
            // Device media arrive newest first, so the first item seen in a folder gives the
            // folder its thumbnail, uri and date.
            if (album == null) {
                album = new Album();
                album.name = bucket;
                album.thumbnailPath = item.path;
                album.uri = item.uri;
                album.dateAdded = item.date;
                album.type = 1;
                buckets.put(bucket, album);
            }
            album.count++;
        }
        ArrayList<Album> deviceAlbums = new ArrayList<>(buckets.values());
        AlbumSorter sorter = new AlbumSorter();
        sorter.sortAlbums(userAlbums);
        sorter.sortBuckets(deviceAlbums);
        // The final order is Favorite, then user albums, then device folders; Favorite is always
        // at index 0.
        albums.addAll(userAlbums);
        albums.addAll(deviceAlbums);
        // Resets any search-filtered albumList to the full list.
        albumList = albums;
        // The add cell's album may have moved in the list.
        if (photoGridAdapter != null && photoGridAdapter.addListener != null && positionOf(nameInput.getText().toString()) != -1) {
            ((AddItemHandler) photoGridAdapter.addListener).albumPosition = positionOf(nameInput.getText().toString());
        }
        return albums;
    }

    /**
     * Index of the first album whose name matches exactly, or -1.
     */
    public int positionOf(String name) {
        for (int i = 0; i < albums.size(); i++) {
            if (name.equals(albums.get(i).name)) return i;
        }
        return -1;
    }

    /** The device's images and videos, newest first; only those of the folder bucket unless it is null. */
    public List<MediaItem> loadDeviceMedia(String bucket) {
        List<MediaItem> media = new ArrayList<>();
        // Filters by the name of each item's parent directory, the same key loadAlbums groups
        // folders by.
        for (MediaItem item : MediaLoader.load(getContext())) {
            if (bucket == null || bucket.equals(new File(item.path).getParentFile().getName())) media.add(item);
        }
        return media;
    }

    /** The items of the user's album name, newest first. */
    public List<MediaItem> loadAlbumMedia(String name) {
        // The null-path row of an empty album is excluded, so an empty album reads as an empty
        // list.
        return readMedia(albumDatabase.query("select idMedia, Path, DateTaken, Size from Album"
                + " where AlbumName = ? and Path is not null order by DateTaken desc", name));
    }

    /** What album mode shows: TYPE 4 the given list, 1 the favorites, otherwise the device folder NAME_FOLDER. */
    public List<MediaItem> loadModeMedia(Bundle args) {
        // TYPE 1 is the favorites, 2 a user album, 4 the passed list; any other value is a device
        // folder.
        if (args.getInt("TYPE") == 1) {
            // The Favorite table keeps the date in seconds.
            return readMedia(albumDatabase.query("select idMedia, Path, DateTaken * 1000, Size from Favorite order by DateTaken desc"));
        }
        if (args.getInt("TYPE") == 2) return loadAlbumMedia(args.getString("NAME_FOLDER"));
        if (args.getInt("TYPE") != 4) return loadDeviceMedia(args.getString("NAME_FOLDER"));
        List<MediaItem> media = new ArrayList<>();
        // TYPE 4 builds items from the passed albums' thumbnail paths, dates and durations; these
        // items have no id or size.
        for (Album album : (List<Album>) args.getSerializable("LIST_BUTKET")) {
            MediaItem item = new MediaItem();
            item.path = album.thumbnailPath;
            item.uri = Uri.fromFile(new File(item.path)).toString();
            item.date = album.dateAdded;
            item.duration = album.duration;
            media.add(item);
        }
        return media;
    }

    public List<MediaItem> readMedia(Cursor cursor) {
        List<MediaItem> media = new ArrayList<>();
        while (cursor.moveToNext()) {
            MediaItem item = new MediaItem();
            item.id = cursor.getString(0);
            item.path = cursor.getString(1);
            // The uri is a file uri built from the stored path, not a media store content uri.
            item.uri = Uri.fromFile(new File(item.path)).toString();
            item.date = cursor.getLong(2);
            item.size = cursor.getLong(3);
            media.add(item);
        }
        cursor.close();
        return media;
    }

    /** The thumbnail strip: the media of the album at position (-1: the shown ones) between spacers. */
    public List<MediaItem> loadBucketMedia(int position) {
        // For n items the strip holds n + 12 entries, and item k sits at strip index k + 6.
        List<MediaItem> strip = new ArrayList<>();
        for (int i = 0; i < STRIP_SPACE; i++) strip.add(new MediaItem());
        // A position reads that user album's media from the database by its name in albums.
        strip.addAll(position < 0 ? albumMedia : loadAlbumMedia(albums.get(position).name));
        for (int i = 0; i < STRIP_SPACE; i++) strip.add(new MediaItem());
        return strip;
    }

    /** Shows albumMedia: the grid, the pager's pages and the strip. */
    public void showContents() {
        photoGridAdapter.items = albumMedia;
        photoGridAdapter.notifyDataSetChanged();
        mediaPagerAdapter.setMedia(albumMedia);
        // The strip is rebuilt from albumMedia on every call, so it frames exactly the grid's
        // list.
        bucketMedia = loadBucketMedia(-1);
        thumbnailAdapter.items = bucketMedia;
        thumbnailAdapter.notifyDataSetChanged();
        // Mode 2 switches the screen to the contents layout.
        applyLayout(albumMedia, 2);
    }

    /** Mode 2 shows an album's media, any other the albums list. */
    public void applyLayout(List<MediaItem> media, int mode) {
        boolean contents = mode == 2;
        albumsScroll.setVisibility(contents ? View.GONE : View.VISIBLE);
        edtSearch.setVisibility(contents ? View.GONE : View.VISIBLE);
        imgAdd.setVisibility(contents ? View.GONE : View.VISIBLE);
        bottomBarDefault.setVisibility(contents ? View.GONE : View.VISIBLE);
        mediaIndicator.setVisibility(contents ? View.VISIBLE : View.GONE);
        txtEdit.setText(contents ? R.string.select : R.string.edit);
        // In contents mode an empty list shows the empty view; the albums list always hides it.
        if (contents) refreshMediaView(media);
        else emptyView.setVisibility(View.GONE);
    }

    public void refreshMediaView(List<MediaItem> media) {
        emptyView.setVisibility(media.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Edit mode: the list with the delete (user albums) and gray icons. */
    public void setEditMode(boolean edit) {
        // The adapter shows the delete and gray icons only while edit is true.
        albumAdapter.setSelectionMode(edit);
        albumIndicator.setVisibility(edit ? View.VISIBLE : View.GONE);
        bucketRecycler.setVisibility(edit ? View.GONE : View.VISIBLE);
        txtEdit.setText(edit ? R.string.done : R.string.edit);
    }

    public void startSelection() {
        normalToolbar.setVisibility(View.GONE);
        bottomBarSelected.setVisibility(View.VISIBLE);
        selectTitle.setText(R.string.select_item);
        // Share and delete are tinted gray, with a prompt as the title, until items are chosen.
        shareIcon.setColorFilter(Color.parseColor("#535759"));
        deleteIcon.setColorFilter(Color.parseColor("#535759"));
    }

    /** The selection is empty again: no item marked, the normal toolbar back. */
    public void updateEmptyState() {
        selectedItems.clear();
        // Selection marks live on the items themselves, so each grid item is unmarked as well as
        // the list being cleared.
        for (MediaItem item : photoGridAdapter.items) item.selected = false;
        photoGridAdapter.notifyDataSetChanged();
        normalToolbar.setVisibility(View.VISIBLE);
        bottomBarSelected.setVisibility(View.GONE);
    }

    public void updateSelectionTitle(List<MediaItem> selected, int type) {
        // Singular only for exactly one, so "1 item" but "0 items" and "3 items".
        selectTitle.setText(selected.size() + " " + getString(selected.size() == 1 ? R.string.item : R.string.items));
    }

    public void showDate(int position) {
        // position is an albumMedia index; dates are in milliseconds.
        long date = albumMedia.get(position).date;
        dateText.setText(DateFormat.getDateInstance(DateFormat.LONG).format(date));
        // hh:mm aa gives 12-hour time with an AM/PM marker, e.g. 03:07 PM.
        timeText.setText(DateFormatter.formatDate(date, new SimpleDateFormat("hh:mm aa")));
        ((ZoomCenterLinearLayoutManager) thumbnailRecycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** The chooser to send the media; the photos tab's selection shares through it too. */
    public static void share(Fragment fragment, List<MediaItem> media) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem item : media) uris.add(Uri.parse(item.uri));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)));
    }

    /** Asks before removing the pager's item, or the selected items, from the opened user album. */
    public void confirmRemove() {
        // Removal needs an open user album and either the pager showing or at least one selected
        // item; otherwise nothing happens.
        if (!albumOpened || (pagerLayout.getVisibility() != View.VISIBLE && selectedItems.isEmpty())) return;
        BottomSheetDialog sheet = confirmSheet(getContext());
        // From the pager, the current item of the album named by the title is removed; from the
        // grid, the selection.
        if (pagerLayout.getVisibility() == View.VISIBLE) {
            sheet.findViewById(R.id.txtDelete).setOnClickListener(new DeleteAlbumItemClickListener(this, titleView.getText().toString(), sheet));
            sheet.findViewById(R.id.txtCancel).setOnClickListener(new SheetHideClickListener(this, sheet));
        } else {
            sheet.findViewById(R.id.txtDelete).setOnClickListener(new DeleteAlbumClickListener(this, sheet));
            sheet.findViewById(R.id.txtCancel).setOnClickListener(new SheetDismissClickListener(this, sheet));
        }
        sheet.show();
    }

    /** Asks before deleting the user's album name. */
    public void confirmDeleteAlbum(String name) {
        BottomSheetDialog sheet = confirmSheet(getContext());
        sheet.findViewById(R.id.txtCancel).setOnClickListener(new SheetHideClickListener(this, sheet));
        sheet.findViewById(R.id.txtDelete).setOnClickListener(v -> {
            // Deletes every row of that album, including the empty-album row, then reloads both
            // lists from the database.
            albumDatabase.getWritableDatabase().delete("Album", "AlbumName = ?", new String[]{name});
            loadAlbums(getContext());
            bucketAdapter.setItems(albums);
            albumAdapter.setAlbums(albums);
            Toast.makeText(getContext(), getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();
            sheet.dismiss();
        });
        sheet.show();
    }

    /** The Delete / Cancel sheet; the photos tab's selection asks with it too. */
    public static BottomSheetDialog confirmSheet(Context context) {
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        sheet.setContentView(R.layout.sheet_album_delete);
        return sheet;
    }

    /** Back closes the pager, then the selection, then an album opened in this tab; true if it closed one. */
    public boolean closeOne() {
        // Checks run in order: the pager, then the selection (normal toolbar hidden), then an
        // album opened in this tab.
        if (pagerLayout.getVisibility() == View.VISIBLE) {
            pagerLayout.setVisibility(View.GONE);
            // The selected bar is hidden along with the pager.
            bottomBarSelected.setVisibility(View.GONE);
        } else if (normalToolbar.getVisibility() != View.VISIBLE) {
            updateEmptyState();
        } else if (albumOpened) {
            albumOpened = false;
            titleView.setText(R.string.albums);
            // null is passed because only mode 2 reads the list.
            applyLayout(null, 0);
        } else {
            return false;
        }
        return true;
    }

    /** The bucket list's listener: BucketAdapter reaches this fragment through this$0. */
    public static class BucketListener implements BucketAdapter.BucketSelectionListener {
        public final GalleryFragment this$0;

        public BucketListener(GalleryFragment fragment) {
            this.this$0 = fragment;
        }
    }
}
