package shared;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focus listener; 0: the keyboard shows while the picker's search field has focus.
 */
public class FocusHandler implements View.OnFocusChangeListener {

    public int index;

    public FocusHandler(int index, Object activity) {
        this.index = index;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (index == 0) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                imm.showSoftInput(view, 0);
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
