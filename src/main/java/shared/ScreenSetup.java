/*
 * Turns off fitting the decor to the system windows, so content is laid out under the status and
 * navigation bars.
 */
package shared;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Edge-to-edge: the window draws behind the system bars (the screens pad themselves by InsetsHandler).
 */
public class ScreenSetup {

    public static void apply(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
