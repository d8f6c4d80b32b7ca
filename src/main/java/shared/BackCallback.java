/*
 * One callback class serves several screens and switches on the index. It is enabled from
 * construction, so it always takes the back press, and every index ends by finishing the screen.
 */
package shared;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import prisario.screens.activities.BlockListActivity;
import prisario.screens.activities.EditActivity;

/**
 * Back on a screen (0 AddNumber, 1 Apply, 2 Bg, 3 BlockList, 4 Btn, 5 CallDetail, 6 Edit): leaves it;
 * BlockList and Edit first show the interstitial they hold, if one loaded.
 */
public class BackCallback extends OnBackPressedCallback {

    public int i;
    public Object activity;

    public BackCallback(int i, Object activity) {
        super(true);
        this.i = i;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (i == 3) {
            BlockListActivity a = (BlockListActivity) activity;
            // A null ad means none loaded, and the screen just closes.
            if (a.interstitialAd != null) a.interstitialAd.show(a);
        } else if (i == 6) {
            EditActivity a = (EditActivity) activity;
            if (a.adSlot != null) a.adSlot.show(a);
        }
        ((Activity) activity).finish();
    }
}
