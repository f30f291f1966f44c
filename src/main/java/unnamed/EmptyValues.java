package unnamed;

import java.util.Collections;

/**
 * The empty list of values a lookup answers when it finds nothing.
 */
public final class EmptyValues {
    public static final Object EMPTY = Collections.emptyList();
}
