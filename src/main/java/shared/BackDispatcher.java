/*
 * Thin wrapper around OnBackPressedDispatcher: addCallback ties a callback to the owner's
 * lifecycle, and onBackPressed sends a back press to the latest enabled callback, or to the
 * default handling when none is enabled.
 */
package shared;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * The activity's OnBackPressedDispatcher.
 */
public class BackDispatcher {

    public OnBackPressedDispatcher dispatcher;

    public BackDispatcher(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
    }

    public void onBackPressed() {
        dispatcher.onBackPressed();
    }
}
