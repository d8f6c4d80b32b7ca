/*
 * Opens the recent-calls database under the name and version the caller passes, and creates
 * recent_table when the database is first made.
 */
package shared;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The recent-calls database: one recent_table row a call.
 */
public class RecentDbHelper extends SQLiteOpenHelper {

    public RecentDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // count, type and time_stamp are integers. Everything else, including duration, time and
        // date, is stored as text, so ordering by recency has to use time_stamp.
        db.execSQL("CREATE TABLE recent_table(dp_uri TEXT, name TEXT, number TEXT, duration TEXT, time TEXT, date TEXT, count INTEGER, type INTEGER, time_stamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
