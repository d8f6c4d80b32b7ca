/*
 * Passes the database name, cursor factory and version to shared.RecentDbHelper unchanged; callers
 * here open recent_db at version 1.
 */
package core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The recent-calls database, as shared.RecentDbHelper.
 */
public class RecentDbHelper extends shared.RecentDbHelper {

    public RecentDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
