/*
 * Records each added call in AppState and in currentState before deciding anything, so the call
 * screen and the notification actions can reach it.
 */
package prisario.screens.utils;

import android.content.Intent;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallService;

import prisario.screens.activities.CallActivity;
import shared.AppState;
import shared.BlockStore;

/**
 * The phone binds this for each call: a ringing call from a blocked number is rejected, any
 * other call opens CallActivity.
 */
public class CallService extends InCallService {

    public static int currentState;

    @Override
    public void onCallAdded(Call call) {
        AppState.currentCall = call;
        AppState.callService = this;
        currentState = call.getState();
        Uri handle = call.getDetails().getHandle();
        if (currentState == Call.STATE_RINGING && handle != null
                && new BlockStore(this).contains(handle.getSchemeSpecificPart())) {
            // false means no text message is sent with the rejection.
            call.reject(false, null);
            return;
        }
        startActivity(new Intent(this, CallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("call_state", currentState));
    }
}
