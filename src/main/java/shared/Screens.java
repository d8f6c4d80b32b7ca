/*
 * Converts the display width into dp for sizing a banner.
 */
package shared;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Banner sizing.
 */
public class Screens {

    /** The screen width in dp. */
    public static int bannerWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density, truncated: 1080 px at density 2.75 gives 392 dp.
        return (int) (metrics.widthPixels / metrics.density);
    }
}
