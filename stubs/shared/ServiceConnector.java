// Stand-in for Play's in-app review service (not reachable here).
package shared;

import android.os.Handler;
import android.os.Looper;

/**
 * The connection to the review service; requests run on its handler.
 */
public class ServiceConnector {

    public Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
