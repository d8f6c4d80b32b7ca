// Stand-in for the ads SDK's ad size (no ad is ever served here).
package shared;

import android.content.Context;

/**
 * An adaptive banner size for a width in dp.
 */
public class AdSizing {

    public int width;

    public static AdSizing forWidth(Context context, int width) {
        AdSizing size = new AdSizing();
        // Only the width is set, whereas the SDK also works out an adaptive height.
        size.width = width;
        return size;
    }
}
