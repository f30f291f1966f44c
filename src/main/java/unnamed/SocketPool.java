package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The HTTP client's pool of open connections (PooledConnection), with its cleanup queue on the
 * task runner.
 */
public final class SocketPool {
    public final TaskRunner taskRunner;
    public final ConcurrentLinkedQueue connections = new ConcurrentLinkedQueue();
    public final CleanupQueue cleanupQueue = new CleanupQueue();

    public SocketPool(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }
}
