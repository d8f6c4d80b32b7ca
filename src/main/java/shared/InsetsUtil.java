package shared;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Sets a window insets listener on a view.
 */
public class InsetsUtil {

    public static void setListener(View view, InsetsHandler handler) {
        ViewCompat.setOnApplyWindowInsetsListener(view, handler);
    }
}
