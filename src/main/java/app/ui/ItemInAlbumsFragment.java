package app.ui;

/**
 * One album's contents over the tabs: GalleryFragment in album mode, set by its arguments "NAME_FOLDER" (the device
 * folder), "TYPE" (0 a device folder, 4 the items of "LIST_BUTKET") and "LIST_BUTKET".
 */
public class ItemInAlbumsFragment extends GalleryFragment {
}
