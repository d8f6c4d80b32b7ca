/*
 * Forwards edge-to-edge setup to ScreenSetup.apply unchanged.
 */
package shared;

import android.app.Activity;

/**
 * Edge-to-edge window setup, as ScreenSetup.
 */
public class ActivitySetup {

    public static void apply(Activity activity) {
        ScreenSetup.apply(activity);
    }
}
