// Stand-in for Play's in-app review service (not reachable here).
package shared;

/**
 * Sends a review request over the connector; the stand-in has no service, so the task fails.
 */
public class ConnectTask implements Runnable {

    public TaskSource source;

    public ConnectTask(ServiceConnector connector, TaskSource source, TaskSource result, ReviewFlowRequest request) {
        this.source = source;
    }

    @Override
    public void run() {
        // Every request fails here, whereas Play Core binds the review service.
        ReviewTask task = source.task;
        synchronized (task.lock) {
            task.checkNotComplete();
            task.complete = true;
            task.exception = new ReviewError("Review service not available");
        }
        task.listeners.dispatch(task);
    }
}
