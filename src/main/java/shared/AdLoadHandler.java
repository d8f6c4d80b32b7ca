/*
 * Passes the activity and index to InterstitialCallback unchanged and adds no behaviour.
 */
package shared;

/**
 * CallActivity's interstitial callback, as InterstitialCallback.
 */
public class AdLoadHandler extends InterstitialCallback {

    public AdLoadHandler(Object activity, int i) {
        super(activity, i);
    }
}
