/*
 * Stand-in for Play Services' Tasks helpers (not served): already completed tasks.
 */
package unnamed;

public final class TaskResults {
    private TaskResults() {
    }

    public static ReviewTask failed(Exception exception) {
        TaskSource source = new TaskSource();
        source.setException(exception);
        return source.task;
    }

    public static ReviewTask forFailure(Exception exception) {
        return failed(exception);
    }
}
