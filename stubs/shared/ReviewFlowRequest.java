// Stand-in for Play's in-app review service (not reachable here).
package shared;

/**
 * A request for the review flow.
 */
public class ReviewFlowRequest {

    public ReviewFlowRequest(ReviewBackend backend, TaskSource source, TaskSource result) {
    }
}
