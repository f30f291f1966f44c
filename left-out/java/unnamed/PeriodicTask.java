/*
 * Runs one of three jobs picked by kind and returns a delay for the next run. Kind 0 sends a frame
 * over a StreamConnection's writer and closes the connection if the write fails. Kind 1 scans an
 * IdleConnectionPool, evicts the connection idle the longest when it is over the limit or more
 * than five are idle, and otherwise computes when to check again in nanoseconds. Any other kind
 * invokes a DeferredAction. Kinds 0 and the default return -1.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PeriodicTask extends NamedTask {
    public final int kind;
    public final Object target;

    public PeriodicTask(final int kind, final Object target, String string) {
        super(string, true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long runAndGetDelay() {
        switch (this.kind) {
            case 0:
                final StreamConnection connectionToPing = (StreamConnection)this.target;
                try {
                    connectionToPing.writer.send(2, 0, false);
                }
                catch (final IOException ex) {
                    // The caught IOException is passed on so the close records why the connection
                    // failed.
                    connectionToPing.close(2, 2, ex);
                }
                return -1L;
            case 1:
                // Evicts the connection idle the longest, or returns the delay until the next check.
                final IdleConnectionPool pool = (IdleConnectionPool)this.target;
                // One snapshot is shared by every idle-time calculation and by the recheck at
                // eviction, so all comparisons refer to the same instant.
                final long nanoTime = System.nanoTime();
                int idleCount = 0;
                int inUseCount = 0;
                PooledConnection longestIdle = null;
                long longestIdleNanos = Long.MIN_VALUE;
                for (final PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>)pool.connections) {
                    // Locking each connection keeps its call count and idle timestamp consistent
                    // while they are read.
                    synchronized (connection) {
                        if (pool.activeCallCount(connection, nanoTime) > 0L) {
                            ++inUseCount;
                        }
                        else {
                            ++idleCount;
                            final long idleNanos = nanoTime - connection.idleAtNanos;
                            if (idleNanos > longestIdleNanos) {
                                longestIdle = connection;
                                longestIdleNanos = idleNanos;
                            }
                        }
                    }
                }
                long delay = pool.maxIdleNanos;
                // Example with maxIdleNanos of 300 s: two idle connections, the longest idle for
                // 100 s, gives delay 200 s; only in-use connections gives the full 300 s; an empty
                // pool gives -1.
                if (longestIdleNanos < delay && idleCount <= 5) {
                    if (idleCount > 0) {
                        delay -= longestIdleNanos;
                    }
                    else if (inUseCount <= 0) {
                        delay = -1L;
                    }
                }
                else {
                    // Reached only after an idle connection was found, since the initial
                    // Long.MIN_VALUE stays below the limit, so longestIdle is not null here.
                    synchronized (longestIdle) {
                        delay = 0L;
                        // Under the lock the candidate is checked again; if it gained calls or its
                        // idle timestamp moved since the scan, nothing is evicted and 0 is
                        // returned so the check reruns at once.
                        if (!longestIdle.calls.isEmpty()) {
                            return delay;
                        }
                        if (longestIdle.idleAtNanos + longestIdleNanos != nanoTime) {
                            return delay;
                        }
                        longestIdle.evicted = true;
                        ((ConcurrentLinkedQueue)pool.connections).remove(longestIdle);
                    }
                    // The socket is closed after the lock is released, so slow I/O does not hold
                    // the connection's monitor.
                    IoUtil.closeQuietly(longestIdle.socket);
                    // Once no connections remain, the pool's cleanup queue cancels its tasks.
                    if (((ConcurrentLinkedQueue)pool.connections).isEmpty()) {
                        ((TaskRunner)pool.cleanupQueue).cancelAll();
                    }
                }
                return delay;
            default:
                ((DeferredAction)this.target).invoke();
                return -1L;
        }
    }

    /**
     * Fixes kind 1, so this task always runs the pool cleanup.
     */
    public PeriodicTask(final IdleConnectionPool pool, final String s) {
        super(s, true);
        this.kind = 1;
        this.target = pool;
    }
}
