package unnamed;

/**
 * Runs after a task succeeds, with its result, and returns the task that follows.
 */
public interface TaskContinuation {
    TaskHandle then(Object result);
}
