// Stand-in for Play's in-app review service (not reachable here).
package shared;

import java.util.HashMap;

/**
 * Help text and names of review error codes (none known to the stand-in).
 */
public class ReviewErrorCodes {

    /**
     * Both maps are empty, whereas Play Core's tables list its codes.
     */
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
    public static final HashMap<Integer, String> NAMES = new HashMap<>();
}
