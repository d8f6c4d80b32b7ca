package shared;

import java.util.LinkedHashSet;

/**
 * A set that keeps insertion order.
 */
public class CompactSet<E> extends LinkedHashSet<E> {

    public CompactSet(int capacity) {
        super(capacity);
    }
}
