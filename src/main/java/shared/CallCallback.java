package shared;

import android.telecom.Call;
import android.view.View;

import prisario.screens.activities.CallActivity;

/**
 * Follows the call for the call screen: ACTIVE shows the in-call controls and starts the
 * duration tick, DISCONNECTED ends the screen.
 */
public class CallCallback extends Call.Callback {

    public final CallActivity activity;

    public CallCallback(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Call call, int state) {
        CallActivity a = activity;
        // Only the first ACTIVE: leaving hold makes the call ACTIVE again.
        if (state == Call.STATE_ACTIVE && !a.wasAnswered) {
            a.wasAnswered = true;
            a.cameraState.active = false;
            a.binding.incLL.setVisibility(View.GONE);
            a.binding.outLL.setVisibility(View.VISIBLE);
            a.binding.status.setText(a.duration);
            a.handler.postDelayed(a.timeoutRunnable, a.Delay_Millis);
        } else if (state == Call.STATE_DISCONNECTED) {
            a.cameraState.active = false;
            a.endCall();
        }
    }
}
