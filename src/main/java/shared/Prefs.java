/*
 * Static helpers over one private preferences file named after the package. Every write uses
 * apply, so the new value is visible in memory at once and is saved to disk in the background.
 */
package shared;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's own SharedPreferences.
 */
public class Prefs {

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return get(context).getBoolean(key, false);
    }

    public static String getString(Context context, String key, String def) {
        return get(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /** A new mutable copy, empty when absent. */
    public static Set<String> getStringSet(Context context, String key) {
        // Callers must not change a set returned by SharedPreferences, so a copy is handed out
        // instead.
        return new HashSet<>(get(context).getStringSet(key, new HashSet<>()));
    }

    /**
     * A copy is stored, so later edits to values do not change what was saved.
     */
    public static void putStringSet(Context context, String key, Set<String> values) {
        get(context).edit().putStringSet(key, new HashSet<>(values)).apply();
    }
}
