package shared;

import java.util.Iterator;

/**
 * Error helper.
 */
public class CodeUtils {

    public static IllegalStateException unexpectedElement(Iterator<?> it) {
        return new IllegalStateException("Unexpected element: " + it.next());
    }
}
