package unnamed;

/**
 * Hands a finished list diff (kind 3) to its differ on the main thread: the new list becomes the
 * current one, then the task's callback runs.
 */
public final class TaskRunnable implements Runnable {
    public final DiffTask task;
    public final DiffAlignment result;
    public final int kind;
    public final boolean detectMoves;

    public TaskRunnable(DiffTask task, DiffAlignment result, int kind, boolean detectMoves) {
        this.task = task;
        this.result = result;
        this.kind = kind;
        this.detectMoves = detectMoves;
    }

    @Override
    public void run() {
        ExecutorHolder host = task.host;
        host.current = task.newItems;
        host.lastResult = result;
        if (task.callback != null) {
            task.callback.run();
        }
    }
}
