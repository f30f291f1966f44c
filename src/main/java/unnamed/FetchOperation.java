package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending operation with two arguments, resumed by SuspendContinuation.
 */
public interface FetchOperation {
    Object fetch(Object first, Object second, Continuation continuation);

    static Object run(FetchOperation operation, Object first, Object second, Continuation continuation) {
        return operation.fetch(first, second, continuation);
    }
}
