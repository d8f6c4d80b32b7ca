// Stand-in for Play's in-app review service (not reachable here).
package shared;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The review service for this app; connector is null when the Play Store app is not installed.
 */
public class ReviewBackend {

    public static final ReviewLogger LOGGER = new ReviewLogger("ReviewService");
    public String packageName;
    public ServiceConnector connector;

    public ReviewBackend(Context context) {
        packageName = context.getPackageName();
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connector = new ServiceConnector();
        } catch (PackageManager.NameNotFoundException e) {
            connector = null;
        }
    }
}
