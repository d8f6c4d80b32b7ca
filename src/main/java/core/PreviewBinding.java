/*
 * Plain container for EditActivity's views, filled once by the constructor; EditClickListener
 * reads them through the activity's binding field.
 */
package core;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import prisario.screens.sensor.SmoothView;

/** Holds the views of EditActivity's layout. */
public class PreviewBinding {

    public LinearLayoutCompat root;
    public AppCompatImageView accept;
    /**
     * EditClickListener case 2 shows and hides applyTheme and editTheme together.
     */
    public AppCompatTextView applyTheme;
    public AppCompatImageView decline;
    public AppCompatTextView editTheme;
    /**
     * Shows the theme's background picture, cropped to fill.
     */
    public SmoothView smoothView;

    public PreviewBinding(LinearLayoutCompat root, AppCompatImageView accept, AppCompatTextView applyTheme,
                          AppCompatImageView decline, AppCompatTextView editTheme, SmoothView smoothView) {
        this.root = root;
        this.accept = accept;
        this.applyTheme = applyTheme;
        this.decline = decline;
        this.editTheme = editTheme;
        this.smoothView = smoothView;
    }
}
