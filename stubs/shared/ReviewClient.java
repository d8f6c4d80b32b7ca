// Stand-in for Play's in-app review service (not reachable here).
package shared;

/**
 * The review manager over its backend.
 */
public class ReviewClient {

    public ReviewBackend backend;

    public ReviewClient(ReviewBackend backend) {
        this.backend = backend;
    }
}
