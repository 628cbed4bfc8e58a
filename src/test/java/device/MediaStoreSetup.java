/*
 * The provider's static folder is set before the provider is installed under the MediaStore
 * authority. The query below then reads the installed provider back through the ContentResolver,
 * and each video row it returns feeds the retriever's metadata.
 */
package device;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/**
 * Registers the media store stand-in for a folder, as the tests and the start do; the videos'
 * durations also go to Robolectric's MediaMetadataRetriever (by path and by content uri).
 */
public class MediaStoreSetup {

    public static void register(File folder) {
        MediaStoreProvider.folder = folder;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        Bundle args = new Bundle();
        // MATCH_INCLUDE brings back trashed rows too, and the selection keeps only rows whose
        // media type is video.
        args.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_INCLUDE);
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                new String[]{"_id", "_data", "duration"}, args, null)) {
            while (cursor.moveToNext()) {
                // The shadow stores metadata as strings, so the long duration is turned into its
                // decimal text, for example 5000 becomes "5000".
                String duration = String.valueOf(cursor.getLong(2));
                ShadowMediaMetadataRetriever.addMetadata(cursor.getString(1), MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
                // The same row id is appended to both bases, so a retriever opened with either the
                // files uri or the video uri finds the duration.
                for (Uri base : new Uri[]{MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
                    ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context,
                            ContentUris.withAppendedId(base, cursor.getLong(0))), MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
                }
            }
        }
    }
}
