/*
 * Forwards the activity and index to shared.InterstitialCallback and adds no behaviour of its own.
 */
package core;

import shared.InterstitialCallback;

/**
 * EditActivity's interstitial callback, as shared.InterstitialCallback.
 */
public class InterstitialLoadListener extends InterstitialCallback {

    public InterstitialLoadListener(Object activity, int i) {
        super(activity, i);
    }
}
