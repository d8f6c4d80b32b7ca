package shared;

import androidx.activity.OnBackPressedCallback;

/**
 * Swallows back while enabled (the call screen stays open).
 */
public class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
