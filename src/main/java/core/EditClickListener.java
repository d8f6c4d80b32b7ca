/*
 * Routes EditActivity's three button clicks by the index given at construction; any other index
 * does nothing.
 */
package core;

import android.content.Intent;
import android.view.View;

import prisario.screens.activities.EditActivity;
import shared.ApplyHelper;

/** EditActivity's clicks: 0 apply the theme, 1 pick a background picture, 2 show or hide the buttons. */
public class EditClickListener implements View.OnClickListener {

    public EditActivity activity;
    public int i;

    public EditClickListener(EditActivity activity, int i) {
        this.activity = activity;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        switch (i) {
            case 0:
                CallTheme t = activity.theme;
                // With no theme chosen yet there is nothing to apply, so the click is ignored.
                if (t == null) return;
                ApplyHelper.apply(activity, t.backgroundUrl, t.iconFolder);
                break;
            case 1:
                // Opens a picker for any image type; MultiCallback index 24 handles the picked
                // picture.
                activity.imagePickerLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
                break;
            case 2:
                PreviewBinding b = activity.binding;
                // applyTheme's visibility decides both views: when it is visible the pair is
                // hidden, otherwise both are shown, so they toggle together.
                int show = b.applyTheme.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                b.applyTheme.setVisibility(show);
                b.editTheme.setVisibility(show);
                break;
        }
    }
}
