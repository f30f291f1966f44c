/*
 * Stand-in for Play Services' TaskCompletionSource (not served): the side that completes a task.
 */
package unnamed;

public final class TaskSource {
    public final ReviewTask task = new ReviewTask();

    public boolean setResult(Object result) {
        return task.complete(result, null);
    }

    public boolean setException(Exception exception) {
        return task.complete(null, exception);
    }
}
