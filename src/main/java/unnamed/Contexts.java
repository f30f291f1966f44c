package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Joins two coroutine contexts; elements of the second replace those of the first with the same key.
 */
public final class Contexts {
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
