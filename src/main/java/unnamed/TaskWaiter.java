package unnamed;

/**
 * Waits for tasks.
 */
public final class TaskWaiter {
    /**
     * Returns the task's result. Tasks here are settled when handed back (see TaskHandle); an
     * unsettled one is an error.
     */
    public static Object await(TaskHandle task) {
        if (!task.complete) {
            throw new IllegalStateException("Task is not complete");
        }
        return task.result;
    }
}
