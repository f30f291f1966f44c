/* Stand-in for Crashlytics' worker queue (not served): a submitted task runs at once. */
package unnamed;

public final class TaskWorker {
    public void submit(Runnable task) {
        task.run();
    }
}
