package shared;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ActionBarContainer;

/**
 * The support action bar with the views it is made of: its container and its toolbar (in decor).
 */
public class CompatActionBar {

    public ActionBar bar;
    public ActionBarContainer container;
    public ToolbarDecor decor;

    public CompatActionBar(Activity activity, ActionBar bar) {
        this.bar = bar;
        View root = activity.getWindow().getDecorView();
        container = root.findViewById(androidx.appcompat.R.id.action_bar_container);
        decor = new ToolbarDecor(bar, root.findViewById(androidx.appcompat.R.id.action_bar));
    }

    public void setHomeAsUp(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }
}
