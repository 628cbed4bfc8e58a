/*
 * Queries the media store's external files collection for image and video rows only, sorted by
 * taken date descending, and turns each row into a MediaItem with id, path, date in milliseconds,
 * size, duration and a content uri.
 */
package app.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem;

/**
 * Reads the device's images and videos from the media store, newest first.
 */
public class MediaLoader {

    public static List<MediaItem> load(Context context) {
        List<MediaItem> items = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        // The order of these columns fixes the indexes 0 to 5 read below, so adding or reordering
        // a column means changing each getter.
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_TAKEN, MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DURATION};
        // The two placeholders are bound to the image and video type constants, so rows of any
        // other media type are left out.
        Cursor cursor = context.getContentResolver().query(uri, projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=? or " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                MediaStore.Files.FileColumns.DATE_TAKEN + " DESC");
        // With no cursor the caller gets an empty list rather than null.
        if (cursor == null) return items;
        while (cursor.moveToNext()) {
            MediaItem item = new MediaItem();
            item.id = cursor.getString(0);
            item.path = cursor.getString(1);
            // Items without a taken date fall back to when they were added (seconds).
            item.date = cursor.getLong(2) != 0 ? cursor.getLong(2) : cursor.getLong(3) * 1000;
            item.size = cursor.getLong(4);
            item.duration = cursor.getLong(5);
            // Appending the row id to the collection uri yields the item's own content uri, which
            // MediaFragment parses back to mark the row trashed.
            item.uri = ContentUris.withAppendedId(uri, cursor.getLong(0)).toString();
            items.add(item);
        }
        cursor.close();
        return items;
    }
}
