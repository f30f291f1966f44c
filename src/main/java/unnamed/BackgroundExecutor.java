package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs crash-report work. The work runs on the caller's thread; the task handed back is settled
 * with its result, or with null when it failed.
 */
public final class BackgroundExecutor {
    public TaskHandle submit(Runnable work) {
        return submitTask(() -> {
            work.run();
            return null;
        });
    }

    public TaskHandle submitTask(Callable work) {
        TaskHandle task = new TaskHandle();
        try {
            task.trySetResult(work.call());
        } catch (Exception e) {
            task.trySetResult(null);
        }
        return task;
    }
}
