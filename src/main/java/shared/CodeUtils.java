package shared;

import java.util.Iterator;

/**
 * Small string and error helpers.
 */
public class CodeUtils {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static IllegalStateException unexpectedElement(Iterator<?> it) {
        return new IllegalStateException("Unexpected element: " + it.next());
    }
}
