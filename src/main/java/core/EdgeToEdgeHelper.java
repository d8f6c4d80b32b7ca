/*
 * Forwards the edge-to-edge window setup for core screens to shared.ScreenSetup.apply.
 */
package core;

import android.app.Activity;

import shared.ScreenSetup;

/**
 * Edge-to-edge window setup, as shared.ScreenSetup.
 */
public class EdgeToEdgeHelper {

    public static void enable(Activity activity) {
        ScreenSetup.apply(activity);
    }
}
