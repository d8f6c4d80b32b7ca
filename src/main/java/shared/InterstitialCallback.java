package shared;

import android.util.Log;

import core.InterstitialAdHandle;
import prisario.screens.activities.BlockListActivity;
import prisario.screens.activities.CallActivity;
import prisario.screens.activities.EditActivity;

/**
 * Interstitial load result: keeps a loaded ad on the screen (0 BlockList, 1 Call, 2 Edit); a failure is logged.
 */
public class InterstitialCallback {

    public Object activity;
    public int i;

    public InterstitialCallback(Object activity, int i) {
        this.activity = activity;
        this.i = i;
    }

    public void onAdLoaded(Interstitial ad) {
        switch (i) {
            case 0:
                ((BlockListActivity) activity).interstitialAd = ad;
                break;
            case 1:
                ((CallActivity) activity).adController = (InterstitialAdLoader) ad;
                break;
            case 2:
                ((EditActivity) activity).adSlot = (InterstitialAdHandle) ad;
        }
    }

    public void onAdFailedToLoad(String error) {
        Log.d("Ads", "interstitial not loaded: " + error);
    }
}
