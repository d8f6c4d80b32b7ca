/*
 * Wraps a registered ActivityResultLauncher so callers only hand it an intent; results go to
 * whatever callback was given at registration.
 */
package shared;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A registered start-for-result launcher.
 */
public class ResultLauncher {

    public ActivityResultLauncher<Intent> launcher;

    public ResultLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void launch(Intent intent) {
        launcher.launch(intent);
    }
}
