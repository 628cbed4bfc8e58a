// Stand-in for the device's media store (the "media" authority of android.provider.MediaStore): it lists
// the image and video files under one folder, with the columns computed from the files themselves.
package device;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The folder comes from {@link #folder}, else from the system property "media". Files named
 * ".trashed-&lt;expiry epoch seconds&gt;-&lt;name&gt;" are trashed items; they are left out unless the
 * query asks for them (QUERY_ARG_MATCH_TRASHED, or a selection on is_trashed).
 */
public class MediaStoreProvider extends ContentProvider {

    public static File folder;

    static final String TRASHED_PREFIX = ".trashed-";

    static final Map<String, String> TYPES = Map.ofEntries(Map.entry("jpg", "image/jpeg"),
            Map.entry("jpeg", "image/jpeg"), Map.entry("png", "image/png"), Map.entry("gif", "image/gif"),
            Map.entry("webp", "image/webp"), Map.entry("bmp", "image/bmp"), Map.entry("heic", "image/heic"),
            Map.entry("mp4", "video/mp4"), Map.entry("3gp", "video/3gpp"), Map.entry("mkv", "video/x-matroska"),
            Map.entry("webm", "video/webm"), Map.entry("mov", "video/quicktime"), Map.entry("avi", "video/x-msvideo"));

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (args == null) args = Bundle.EMPTY;
        String sort = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] columns = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (sort == null && columns != null) {
            sort = TextUtils.join(", ", columns)
                    + (args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING ? " DESC" : "");
        }
        return query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sort,
                args.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_DEFAULT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, MediaStore.MATCH_DEFAULT);
    }

    /** Runs the query with SQLite over an in-memory table of the folder's files. */
    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, int matchTrashed) {
        // The store keeps no made thumbnails: a thumbnail query finds none, so the caller decodes the file.
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(projection);
        // The table is built anew on every query, so _id is the file's place in name order (1 for
        // the first) and shifts when files come or go, unlike the real store's lasting ids.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("create table files(_id integer primary key, _data text, _display_name text, _size integer,"
                    + " date_added integer, date_modified integer, datetaken integer, mime_type text, media_type integer,"
                    + " bucket_id integer, bucket_display_name text, duration integer, is_trashed integer, date_expires integer)");
            List<File> files = new ArrayList<>();
            list(folder != null ? folder : new File(System.getProperty("media", "")), files);
            files.sort((a, b) -> displayName(a).compareTo(displayName(b)));
            for (int i = 0; i < files.size(); i++) {
                db.insert("files", null, row(i + 1, files.get(i)));
            }
            List<String> where = new ArrayList<>();
            List<String> segments = uri.getPathSegments();
            if (segments.contains("images")) where.add("media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            if (segments.contains("video")) where.add("media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            List<String> whereArgs = new ArrayList<>();
            String last = uri.getLastPathSegment();
            if (last != null && TextUtils.isDigitsOnly(last)) {
                where.add("_id=?");
                whereArgs.add(last);
            }
            if (matchTrashed == MediaStore.MATCH_ONLY) where.add("is_trashed=1");
            else if (matchTrashed != MediaStore.MATCH_INCLUDE && (selection == null || !selection.contains("is_trashed"))) {
                where.add("is_trashed=0");
            }
            if (selection != null) where.add("(" + selection + ")");
            if (selectionArgs != null) whereArgs.addAll(Arrays.asList(selectionArgs));
            // Selection, arguments and sort order run as plain SQLite over this one table, so only
            // its fourteen columns exist, far fewer than the real store has.
            Cursor cursor = db.query("files", projection, where.isEmpty() ? null : TextUtils.join(" and ", where),
                    whereArgs.toArray(new String[0]), null, null, sortOrder);
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int c = 0; c < values.length; c++) {
                    int type = cursor.getType(c);
                    values[c] = type == Cursor.FIELD_TYPE_INTEGER ? cursor.getLong(c)
                            : type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(c);
                }
                result.addRow(values);
            }
            cursor.close();
            return result;
        } finally {
            db.close();
        }
    }

    static void list(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) list(child, files);
            else if (TYPES.containsKey(extension(child))) files.add(child);
        }
    }

    static String extension(File file) {
        String name = file.getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    static String displayName(File file) {
        String name = file.getName();
        return name.startsWith(TRASHED_PREFIX) ? name.substring(name.indexOf('-', TRASHED_PREFIX.length()) + 1) : name;
    }

    static ContentValues row(long id, File file) {
        ContentValues row = new ContentValues();
        String mime = TYPES.get(extension(file));
        boolean video = mime.startsWith("video/");
        String name = file.getName();
        row.put("_id", id);
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", displayName(file));
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("datetaken", file.lastModified());
        row.put("mime_type", mime);
        row.put("media_type", video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put("bucket_id", file.getParentFile().getAbsolutePath().toLowerCase().hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("duration", video ? duration(file) : 0);
        row.put("is_trashed", name.startsWith(TRASHED_PREFIX) ? 1 : 0);
        row.put("date_expires", name.startsWith(TRASHED_PREFIX) ? Long.parseLong(name.substring(TRASHED_PREFIX.length(), name.indexOf('-', TRASHED_PREFIX.length()))) : 0);
        return row;
    }

    /** The MP4 / QuickTime length in ms from the movie header box (moov/mvhd); 0 when there is none. */
    static long duration(File file) {
        // Reads only the MP4 movie header, so Matroska, WebM and AVI files get duration 0, where
        // the real store reports their length.
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long pos = 0, end = in.length();
            while (pos + 8 <= end) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL;
                byte[] boxType = new byte[4];
                in.readFully(boxType);
                String type = new String(boxType, StandardCharsets.ISO_8859_1);
                int header = size == 1 ? 16 : 8;
                if (size == 1) size = in.readLong();
                if (type.equals("moov")) {
                    end = pos + size;
                    pos += header;
                    continue;
                }
                if (type.equals("mvhd")) {
                    int version = in.readByte();
                    in.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long length = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : length * 1000 / timescale;
                }
                if (size < 8) return 0;
                pos += size;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored: files always open read-only, whereas the real store also opens them
        // for writing.
        Cursor cursor = query(uri, new String[]{"_data"}, null, null, null, MediaStore.MATCH_INCLUDE);
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type, where the real store answers a type for its uris.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Creates nothing and gives null instead of a new item's uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and answers 0.
        return 0;
    }

    /**
     * Trashing (is_trashed = 1) renames each file of the uri that is not trashed yet to
     * ".trashed-&lt;now + 30 days, epoch seconds&gt;-&lt;name&gt;"; answers the number of files trashed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only trashing is honored; restoring with is_trashed = 0, or any other column change,
        // does nothing and answers 0, unlike the real store.
        if (!Integer.valueOf(1).equals(values.getAsInteger(MediaStore.MediaColumns.IS_TRASHED))) return 0;
        long expires = System.currentTimeMillis() / 1000 + TimeUnit.DAYS.toSeconds(30);
        int count = 0;
        try (Cursor cursor = query(uri, new String[]{"_data"}, selection, selectionArgs, null, MediaStore.MATCH_DEFAULT)) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                if (file.renameTo(new File(file.getParentFile(), TRASHED_PREFIX + expires + "-" + file.getName()))) count++;
            }
        }
        return count;
    }
}
