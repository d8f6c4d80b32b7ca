/*
 * Copies the action bar's title and display options when constructed, so later changes to the bar
 * are not seen here.
 */
package shared;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/**
 * The action bar's toolbar with its title state and display options (read when made).
 */
public class ToolbarDecor {

    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean titleSet;
    public CharSequence title;
    public int displayOptions;
    public Toolbar toolbar;

    public ToolbarDecor(ActionBar bar, Toolbar toolbar) {
        title = bar.getTitle();
        displayOptions = bar.getDisplayOptions();
        this.toolbar = toolbar;
    }
}
