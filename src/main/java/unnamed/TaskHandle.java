package unnamed;

/**
 * A task's outcome, set once. The work behind these tasks runs on the caller's thread, so a task
 * handed back from it is already settled.
 */
public class TaskHandle {
    public boolean complete;
    public Object result;

    /**
     * Settles the task with the value; returns false when it was already settled.
     */
    public synchronized boolean trySetResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }
}
