package shared;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the shared screens: AppCompatActivity with the action bar, back and result helpers under the names they call.
 */
public class BaseActivity extends AppCompatActivity {

    /** The support action bar, or null when the theme gives none. */
    public CompatActionBar getCompatActionBar() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new CompatActionBar(this, bar);
    }

    public DecorActionBar getDecorActionBar() {
        return new DecorActionBar(getSupportActionBar());
    }

    public BackDispatcher getBackDispatcher() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    /** Registers at once, so it must be called before the activity starts (field initializers). */
    public ResultLauncher registerForResult(ActivityResultContract<Intent, ActivityResult> contract, ActivityResultCallback<ActivityResult> callback) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }
}
