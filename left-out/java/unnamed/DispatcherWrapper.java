package unnamed;

public final class DispatcherWrapper
extends BaseDispatcher {

    /**
     * Singleton that forwards every dispatch to DefaultDispatchers.DEFAULT.
     */
    public static final DispatcherWrapper INSTANCE = new DispatcherWrapper();

    public static final ExecutorDispatcher dispatcher = DefaultDispatchers.DEFAULT;

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }

    /**
     * Always reports true, so every call goes through dispatch.
     */
    @Override
    public final boolean isDispatchNeeded(ExecutionContext context) {
        ExecutorDispatcher target = dispatcher;
        target.getClass();
        return !false;
    }
}
