package unnamed;

import java.util.List;

/**
 * Makes tasks.
 */
public final class DeferredFactory {
    public static PendingTask forResult(Object result) {
        return new PendingTask(result);
    }

    /**
     * The task that follows all of the given ones. They run to their end before being handed back
     * (see TaskHandle), so it is settled at once, with no result.
     */
    public static PendingTask whenAll(List tasks) {
        return new PendingTask(null);
    }
}
