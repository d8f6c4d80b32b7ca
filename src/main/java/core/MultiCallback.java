/*
 * Intercepts activity results for index 24 and hands every other index to SharedCallback's
 * handling.
 */
package core;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import prisario.screens.activities.EditActivity;
import shared.SharedCallback;

/** SharedCallback plus core's indices: 10 the native ad (never served), 24 the picture picked in EditActivity. */
public class MultiCallback extends SharedCallback {

    public MultiCallback(int index) {
        super(index);
    }

    public MultiCallback(int index, Object activity) {
        super(index, activity);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (index != 24) {
            super.onActivityResult(result);
            return;
        }
        EditActivity a = (EditActivity) activity;
        // All three checks are needed: a cancelled pick, an empty result or no theme to edit
        // leaves the preview as it was.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && a.theme != null) {
            // Stores the picked picture's content URI as a string, then redraws the preview from
            // it.
            a.theme.backgroundUrl = result.getData().getData().toString();
            a.loadThemePreview();
        }
    }
}
