// Stand-in for the ads SDK's interstitial ad (no ad is ever served here).
package shared;

import android.app.Activity;
import android.content.Context;

/**
 * An interstitial ad; load answers "no fill" at once, so none is ever shown.
 */
public class Interstitial {

    public static void load(Context context, String unitId, AdRequestData request, InterstitialCallback callback) {
        // Fails at once, whereas the SDK loads asynchronously.
        callback.onAdFailedToLoad("No fill.");
    }

    public void show(Activity activity) {
    }
}
