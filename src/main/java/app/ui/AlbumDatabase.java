package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The user's albums and favorites: one Album row per item of an album (an empty album has one row with a
 * null path), one Favorite row per favorite item.
 */
public class AlbumDatabase extends SQLiteOpenHelper {

    public AlbumDatabase(Context context) {
        super(context, "gallery.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Album(id integer primary key autoincrement, AlbumName text, idMedia text,"
                + " Path text, DateTaken integer, Size integer)");
        db.execSQL("create table Favorite(id integer primary key autoincrement, Path text, DateTaken integer,"
                + " Size integer, idMedia text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    public Cursor query(String sql, String... args) {
        return getReadableDatabase().rawQuery(sql, args);
    }
}
