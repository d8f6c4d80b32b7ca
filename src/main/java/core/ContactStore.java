/*
 * Static helpers: readRecent turns the cursor's current row into a RecentCall, and the two flag
 * checks look the number up in the favourites preference set and in BlockStore.
 */
package core;

import android.content.Context;
import android.database.Cursor;

import shared.BlockStore;
import shared.Prefs;

/**
 * Reads recent rows and a number's favourite and blocked flags.
 */
public class ContactStore {

    /** Prefs key of the favourite numbers. */
    public static final String FAVORITES = "favorites";

    /** Builds a call from a row queried as dp_uri, name, number, duration, time, date, count, type, time_stamp. */
    public static RecentCall readRecent(Cursor cursor) {
        // Columns are read by position, not by name, so a query with another column order fills
        // the wrong fields.
        RecentCall call = new RecentCall();
        call.dpUri = cursor.getString(0);
        call.name = cursor.getString(1);
        call.number = cursor.getString(2);
        call.duration = cursor.getString(3);
        call.time = cursor.getString(4);
        call.date = cursor.getString(5);
        call.count = cursor.getInt(6);
        call.type = cursor.getInt(7);
        call.timeStamp = cursor.getLong(8);
        return call;
    }

    public static boolean isFavorite(Context context, String number) {
        // A number counts as favourite only on an exact string match with a stored entry.
        return Prefs.getStringSet(context, FAVORITES).contains(number);
    }

    public static boolean isBlocked(Context context, String number) {
        return new BlockStore(context).contains(number);
    }
}
