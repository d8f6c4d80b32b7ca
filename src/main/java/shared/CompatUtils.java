package shared;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * View lookup and permission check for the call screen.
 */
public class CompatUtils {

    public static View findChildViewById(View root, int id) {
        return ViewFinder.find(root, id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
