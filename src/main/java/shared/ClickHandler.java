package shared;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;

import prisario.screens.activities.AddNumberActivity;
import prisario.screens.activities.ApplyActivity;

/**
 * Click listener; 1: the picker's search button clears the query, 3: a tap on the preview shows
 * or hides the action bar.
 */
public class ClickHandler implements View.OnClickListener {

    public int index;
    public Object activity;

    public ClickHandler(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (index == 1) {
            ((AppCompatEditText) ((AddNumberActivity) activity).binding.searchBar.fourth).setText("");
        } else if (index == 3) {
            ActionBar bar = ((ApplyActivity) activity).getSupportActionBar();
            if (bar.isShowing()) {
                bar.hide();
            } else {
                bar.show();
            }
        }
    }
}
