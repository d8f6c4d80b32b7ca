// Stand-in for Play's in-app review service (not reachable here).
package shared;

/**
 * Owns the task that a review request completes.
 */
public class TaskSource {

    public final ReviewTask task = new ReviewTask();
}
