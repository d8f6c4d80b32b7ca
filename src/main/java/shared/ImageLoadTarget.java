package shared;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import prisario.screens.activities.ApplyActivity;
import prisario.screens.activities.CallActivity;
import prisario.screens.activities.EditActivity;
import prisario.screens.sensor.SmoothView;

/**
 * Glide target that shows the loaded picture on the screen's SmoothView: 0 Apply, 1 Call, 2 Edit.
 */
public class ImageLoadTarget extends CustomTarget<Drawable> {

    public Object activity;
    public int i;

    public ImageLoadTarget(Object activity, int i) {
        this.activity = activity;
        this.i = i;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        SmoothView view;
        switch (i) {
            case 0:
                view = (SmoothView) ((ApplyActivity) activity).binding.third;
                break;
            case 1:
                view = ((CallActivity) activity).binding.smoothView;
                break;
            default:
                view = ((EditActivity) activity).binding.smoothView;
        }
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
