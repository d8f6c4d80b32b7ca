// Stand-in for the ads SDK's banner view (no ad is ever served here).
package shared;

import android.content.Context;

/**
 * The banner view the screens add.
 */
public class BannerView extends BannerBase {

    public BannerView(Context context) {
        super(context);
    }
}
