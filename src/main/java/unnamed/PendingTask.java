package unnamed;

/**
 * A task made already settled with its result.
 */
public class PendingTask extends TaskHandle {
    public PendingTask(Object result) {
        trySetResult(result);
    }
}
