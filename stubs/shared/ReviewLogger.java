// Stand-in for Play's in-app review service (not reachable here).
package shared;

import android.util.Log;

import java.util.Locale;

/**
 * Logs under "PlayCore" with the service's tag in front.
 */
public class ReviewLogger {

    public String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public void info(String fmt, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, fmt, args));
    }

    public static String format(String tag, String fmt, Object[] args) {
        return tag + " : " + String.format(Locale.US, fmt, args);
    }
}
