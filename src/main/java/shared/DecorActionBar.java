package shared;

import androidx.appcompat.app.ActionBar;

/**
 * The window's action bar as the call screen hides it.
 */
public class DecorActionBar {

    public boolean hiddenByApp;
    public ActionBar bar;

    public DecorActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public void updateVisibility(boolean show) {
        if (show) bar.show(); else bar.hide();
    }
}
