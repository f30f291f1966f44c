/*
 * Base for dispatchers that run queued tasks and keep a use count. The task queue is created
 * lazily, and shutdown runs once every use has been released after an unshared acquire.
 */
package unnamed;

public abstract class LoopDispatcher extends BaseDispatcher {
    public TaskQueue queue;
    public static final int DEFAULT_FLAGS;
    public long refCount;
    public boolean shutdownRequested;

    @Override
    public final BaseDispatcher limitParallelism(final int n) {
        // Only a parallelism of 1 is checked, and this same dispatcher is returned whatever n is.
        ParallelismChecks.check(1);
        return this;
    }

    public abstract long getNextDelay();

    // Shared uses are counted in the upper 32 bits.
    public final void acquire(final boolean b) {
        // For example, two shared acquires and one unshared acquire give 2·4294967296 + 1 =
        // 8589934593.
        this.refCount += (b ? 4294967296L : 1L);
        if (!b) {
            this.shutdownRequested = true;
        }
    }

    public abstract Thread getThread();

    public void scheduleDelayed(final long n, final DelayedTask task) {
        DelayedExecutor.INSTANCE.schedule(n, task);
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract void shutdown();

    /**
     * Runs at most one task, taken from the head of the queue. Returns false when no queue exists
     * yet or the queue is empty.
     */
    public final boolean runNextTask() {
        final TaskQueue queue = this.queue;
        if (queue != null) {
            final QueuedTask task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public final void release(final boolean b) {
        this.refCount -= (b ? 4294967296L : 1L);
        // Shutdown needs both a count of zero or less and an earlier unshared acquire. For
        // example, acquire(false) followed by release(false) reaches 0 and shuts down.
        if (this.refCount <= 0L && this.shutdownRequested) {
            this.shutdown();
        }
    }

    public final void enqueue(final QueuedTask task) {
        TaskQueue queue;
        // The queue is created on first use, which is why runNextTask allows a null queue.
        if ((queue = this.queue) == null) {
            queue = new TaskQueue();
            this.queue = queue;
        }
        queue.addLast(task);
    }
}
