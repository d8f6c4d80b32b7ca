package shared;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour from resources.
 */
public class Colors {

    public static int get(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
