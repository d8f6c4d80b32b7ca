// Stand-in for Play's in-app review service (not reachable here).
package shared;

import java.util.ArrayList;

/**
 * The outcome of a review request; listeners run once it completes, or at once if it already has.
 */
public class ReviewTask {

    /** Told when the task completes. */
    public interface OnComplete {
        void onComplete(ReviewTask task);
    }

    /** The waiting listeners. */
    public static class Listeners extends ArrayList<OnComplete> {
        public void dispatch(ReviewTask task) {
            ArrayList<OnComplete> waiting;
            synchronized (task.lock) {
                waiting = new ArrayList<>(this);
                clear();
            }
            for (OnComplete listener : waiting) listener.onComplete(task);
        }
    }

    public final Object lock = new Object();
    public boolean complete;
    public Exception exception;
    public final Listeners listeners = new Listeners();

    public void checkNotComplete() {
        if (complete) throw new IllegalStateException("Task is already complete");
    }

    public void addOnComplete(OnComplete listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }
}
