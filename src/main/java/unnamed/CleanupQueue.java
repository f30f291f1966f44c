package unnamed;

/**
 * The connection pool's queue of cleanup work. Nothing is scheduled on it in this build, so there
 * is nothing to cancel.
 */
public final class CleanupQueue {
    public void cancelAll() {
    }
}
