/*
 * The click passes the preview URL and folder of ApplyActivity's selected button, and
 * EditClickListener calls the static apply with the edited theme's background.
 */
package shared;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import prisario.screens.activities.ApplyActivity;

/**
 * ApplyActivity's Apply button: stores the previewed style as the call screen's theme and closes.
 */
public class ApplyHelper implements View.OnClickListener {

    public ApplyActivity activity;

    public ApplyHelper(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        apply(activity, activity.selectedBtn.previewUrl, activity.selectedBtn.folder);
    }

    /** Stores a background and a button folder as the call screen's theme, says so and closes. */
    public static void apply(Activity activity, String bg, String btnFolder) {
        // Keys aBg and aBtn hold the background and the button folder; every apply resets aCaller
        // to false.
        Prefs.putString(activity, "aBg", bg);
        Prefs.putString(activity, "aBtn", btnFolder);
        Prefs.putBoolean(activity, "aCaller", false);
        Toast.makeText(activity, "Theme applied.", Toast.LENGTH_SHORT).show();
        // Closing right after the toast returns the user to the previous screen.
        activity.finish();
    }
}
