/*
 * For index 0, runs the picker's filter on the field's whole text after every edit. Other indexes
 * and the before and during hooks do nothing.
 */
package shared;

import android.text.Editable;
import android.text.TextWatcher;

import prisario.screens.activities.AddNumberActivity;

/**
 * Text watcher; 0: the picker's search field filters the list.
 */
public class QueryWatcher implements TextWatcher {

    public int index;
    public Object activity;

    public QueryWatcher(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // activity is cast to the picker here, so index 0 needs an AddNumberActivity.
        if (index == 0) {
            ((AddNumberActivity) activity).filter(s.toString());
        }
    }
}
