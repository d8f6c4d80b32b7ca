/*
 * Forwards a view and its insets handler to shared.InsetsUtil.setListener with no handling of its
 * own.
 */
package core;

import android.view.View;

import shared.InsetsHandler;
import shared.InsetsUtil;

/**
 * Sets a window insets listener, as shared.InsetsUtil.
 */
public class InsetsHelper {

    public static void setInsetsListener(View view, InsetsHandler handler) {
        InsetsUtil.setListener(view, handler);
    }
}
