/*
 * Sets the pane title that accessibility services announce when the view's pane changes.
 */
package shared;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Accessibility pane title.
 */
public class ViewUtil {

    public static void setPaneTitle(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
