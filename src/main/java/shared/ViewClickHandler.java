/*
 * For index 2, plays the key's first character as a DTMF tone on the call and stops it at once, so
 * the tone sounds briefly, then appends the whole key text to the number field.
 */
package shared;

import android.view.View;

import prisario.screens.activities.CallActivity;
import prisario.screens.utils.MyTextView;

/**
 * Click handlers bound to a view, by index: 2 is a dial-pad key, which plays its DTMF tone on
 * the call and appends it to the dialled digits.
 */
public class ViewClickHandler implements View.OnClickListener {

    public final CallActivity activity;
    public final MyTextView key;
    public final int i;

    public ViewClickHandler(CallActivity activity, MyTextView key, int i) {
        this.activity = activity;
        this.key = key;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        if (i == 2) {
            // charAt(0) needs a non-empty key label.
            activity.call.playDtmfTone(key.getText().charAt(0));
            activity.call.stopDtmfTone();
            activity.binding.number.append(key.getText());
        }
    }
}
