package core;

import android.view.View;

/** Holds the views of EditActivity's layout. */
public class PreviewBinding {

    public View root;
    public View accept;
    public View applyTheme;
    public View decline;
    public View editTheme;
    public View smoothView;

    public PreviewBinding(View root, View accept, View applyTheme, View decline, View editTheme, View smoothView, int i) {
        this.root = root;
        this.accept = accept;
        this.applyTheme = applyTheme;
        this.decline = decline;
        this.editTheme = editTheme;
        this.smoothView = smoothView;
    }
}
