/*
 * Each run of index 1 adds a second, formats the count into the screen's duration and status text,
 * then reposts itself, so it keeps ticking until it is removed from the handler.
 */
package shared;

import java.util.Locale;

import prisario.screens.activities.CallActivity;

/**
 * Runnables bound to a screen, by index: 1 is the call screen's duration tick, once a second.
 */
public class ActivityRunnable implements Runnable {

    public final Object activity;
    public final int i;
    public int seconds;

    public ActivityRunnable(Object activity, int i) {
        this.activity = activity;
        this.i = i;
    }

    @Override
    public void run() {
        if (i == 1) {
            CallActivity a = (CallActivity) activity;
            seconds++;
            // Example: 125 seconds gives 02:05; minutes are never wrapped into hours.
            a.duration = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
            a.binding.status.setText(a.duration);
            a.handler.postDelayed(this, a.Delay_Millis);
        }
    }
}
