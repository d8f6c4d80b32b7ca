package shared;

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
        ButtonStyle style = activity.selectedBtn;
        Prefs.putString(activity, "aBg", style.previewUrl);
        Prefs.putString(activity, "aBtn", style.folder);
        Prefs.putBoolean(activity, "aCaller", false);
        Toast.makeText(activity, "Theme applied.", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
