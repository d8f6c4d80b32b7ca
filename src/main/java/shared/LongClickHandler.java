package shared;

import android.view.View;
import android.widget.Toast;

import prisario.screens.activities.AddNumberActivity;
import prisario.screens.activities.CallActivity;

/**
 * Long-click listener; 0: says what the picker's search button does, 1: clears the dialled digits.
 */
public class LongClickHandler implements View.OnLongClickListener {

    public int index;
    public Object activity;

    public LongClickHandler(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (index == 0) {
            Toast.makeText((AddNumberActivity) activity, "Clears the search", Toast.LENGTH_SHORT).show();
        } else if (index == 1) {
            ((CallActivity) activity).binding.number.setText("");
        }
        return true;
    }
}
