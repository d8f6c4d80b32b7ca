/*
 * Pass-through contract: the input intent is launched as it is, and the result is returned
 * unparsed as the result code plus the returned intent, which may be null.
 */
package shared;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts the given intent's activity for a result (index 1, the only one passed).
 */
public class ResultContract extends ActivityResultContract<Intent, ActivityResult> {

    public ResultContract(int i) {
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
