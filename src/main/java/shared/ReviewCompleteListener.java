/*
 * For index 0, logs a warning when the finished review task carries an exception. A successful
 * task, or any other index, is ignored.
 */
package shared;

import android.util.Log;

/**
 * Review task listener: 0 ApplyActivity logs a failed review request (no Play Store here) and
 * goes on.
 */
public class ReviewCompleteListener implements ReviewTask.OnComplete {

    public int i;

    public ReviewCompleteListener(int i, Object activity) {
        this.i = i;
    }

    @Override
    public void onComplete(ReviewTask task) {
        if (i == 0 && task.exception != null) {
            Log.w("ApplyActivity", "In-app review failed", task.exception);
        }
    }
}
