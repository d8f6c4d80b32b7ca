/*
 * Image view that scales its picture with CENTER_CROP, keeping the aspect ratio while filling the
 * view and cutting off any overflow.
 */
package prisario.screens.sensor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen view that shows a background picture, cropped to fill.
 */
public class SmoothView extends AppCompatImageView {

    public SmoothView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
