/*
 * A coroutine dispatcher that forwards every task to Dispatchers.Default and tells callers that
 * dispatch is always needed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherWrapper
extends CoroutineDispatcher {

    /**
     * Singleton that forwards every dispatch to Dispatchers.Default.
     */
    public static final DispatcherWrapper INSTANCE = new DispatcherWrapper();

    /**
     * Read once when the class loads.
     */
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        CoroutineDispatcher target = dispatcher;
        target.getClass();
        // !false is simply true, so callers always dispatch and never run the task in their own
        // thread.
        return !false;
    }
}
