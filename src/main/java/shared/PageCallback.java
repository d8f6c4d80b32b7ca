/*
 * Selection callback that, for index 0, retitles the action bar to match the preview page shown:
 * position 0 gives the incoming title and any other position gives the outgoing one.
 */
package shared;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback: 0 titles ApplyActivity's action bar after the page shown.
 */
public class PageCallback extends ViewPager2.OnPageChangeCallback {

    public int i;
    public CompatActionBar actionBar;

    public PageCallback(int i, CompatActionBar actionBar) {
        this.i = i;
        this.actionBar = actionBar;
    }

    @Override
    public void onPageSelected(int position) {
        if (i == 0) {
            String title = position == 0 ? "Incoming Preview" : "Outgoing Preview";
            ToolbarDecor decor = actionBar.decor;
            // The stored title always changes, but the toolbar title changes only when
            // DISPLAY_SHOW_TITLE is set, and the pane title changes only when titleSet is also
            // true.
            decor.title = title;
            if ((decor.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                decor.toolbar.setTitle(title);
                if (decor.titleSet) {
                    ViewUtil.setPaneTitle(decor.toolbar.getRootView(), title);
                }
            }
        }
    }
}
