/*
 * Static holders set by CallService.onCallAdded and read by the call screen and CallBroadcast;
 * they hold the most recently added call and its service.
 */
package shared;

import android.content.res.Resources;
import android.telecom.Call;

import prisario.screens.utils.CallService;

/**
 * The call in progress and its service, shared by CallService and the call screen.
 */
public class AppState {

    public static Call currentCall;
    public static CallService callService;

    /** Screen width in px. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
