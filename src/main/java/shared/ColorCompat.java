package shared;

import android.content.Context;

/**
 * A colour from resources, as Colors.
 */
public class ColorCompat {

    public static int getColor(Context context, int id) {
        return Colors.get(context, id);
    }
}
