// Stand-in for Play's in-app review service (not reachable here).
package shared;

/**
 * A failed review request.
 */
public class ReviewError extends Exception {

    public ReviewError(String message) {
        super(message);
    }
}
