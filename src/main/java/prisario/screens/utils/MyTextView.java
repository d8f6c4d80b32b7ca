/*
 * Adds nothing to AppCompatTextView; the context-and-attributes constructor lets layouts inflate
 * it from XML.
 */
package prisario.screens.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A dial-pad key: its text is the key.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
