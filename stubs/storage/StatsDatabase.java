// Stand-in for pieces of the ads client library: the stats database. "state" keeps the last enabled and
// has-stats flags by name; "stats" keeps serialized stats rows by session id.
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class StatsDatabase extends SQLiteOpenHelper {
    public StatsDatabase(Context context) {
        super(context, "ads_stats.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE state (name TEXT PRIMARY KEY, value INTEGER)");
        db.execSQL("CREATE TABLE stats (session_id INTEGER, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void updateState(SQLiteDatabase db, boolean enabled, boolean hasStats) {
        putState(db, "enabled", enabled);
        putState(db, "has_stats", hasStats);
    }

    public static void insertStats(SQLiteDatabase db, long sessionId, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("data", data);
        db.insert("stats", null, values);
    }

    private static void putState(SQLiteDatabase db, String name, boolean value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value ? 1 : 0);
        db.insertWithOnConflict("state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
