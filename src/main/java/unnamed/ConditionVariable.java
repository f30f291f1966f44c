package unnamed;

import androidx.media3.common.util.Clock;

/**
 * An interruptable object implementing the same guarantees as a condition variable.
 * <p>
 * A ConditionVariable can be in one of two states: open and closed. A ConditionVariable is
 * constructed initially in the closed state.
 */
public final class ConditionVariable {

    public final Clock clock;

    /**
     * Read and written only while holding this object's monitor. Only open() wakes the waiting
     * threads.
     */
    public boolean signaled;

    public ConditionVariable() {
        this(Clock.DEFAULT);
    }

    public ConditionVariable(Clock clock) {
        this.clock = clock;
    }

    /**
     * Blocks until the condition is signaled.
     * Method exits if {@link Thread#interrupt()} is called.
     *
     * @throws InterruptedException if the thread is interrupted while waiting
     */
    public final void block() throws InterruptedException {
        synchronized (this) {
            // The loop re-checks the flag after each wake-up. This covers spurious wake-ups and a
            // close() that runs before the woken thread gets the monitor.
            while (!signaled) {
                // The condition is closed, so block until we are signaled
                wait();
            }
        }
    }

    /**
     * Blocks until the condition is signaled,
     * stores if the {@link Thread#interrupt()} method is called and
     * re-interrupts the thread if necessary, after the condition is signaled.
     */
    public final void blockUninterruptibly() {
        synchronized (this) {
            boolean wasInterrupted = false;
            while (!signaled) {
                // The condition is closed, so block until we are signaled
                try {
                    wait();
                } catch (InterruptedException exception) {
                    wasInterrupted = true;
                }
            }
            if (wasInterrupted) {
                // Current thread was interrupted while waiting for the ConditionVariable to open.
                // Re-interrupt the current thread, to allow it to handle the interruption as it wishes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Blocks until the condition is signaled or the specified period of time passes.
     * Interrupts while waiting are remembered and re-applied to the thread afterwards.
     *
     * @param timeoutMs the length of the timeout to be waited for, in milliseconds.
     *                  For a non-positive value the current state is returned at once.
     * @return {@code true} if the condition was signaled, {@code false} if the call returned
     * because the timeout elapsed
     */
    public final boolean blockTimeout(long timeoutMs) {
        synchronized (this) {
            // A non-positive timeout never waits; it only reports the current state.
            if (timeoutMs <= 0) {
                return signaled;
            }

            // elapsedRealtime is monotonic, so changes to the wall clock cannot stretch or shorten
            // the wait.
            long now = clock.elapsedRealtime();
            long end = now + timeoutMs;
            // Overflow check. For example, now = 1000 with a timeout of Long.MAX_VALUE wraps end
            // to a negative number below now, and the call then waits with no limit.
            if (end < now) {
                // timeoutMs is large enough to cause overflow, therefore we can't have a timeout
                blockUninterruptibly();
            } else {
                boolean wasInterrupted = false;
                // now < end keeps the argument to wait() at least 1. wait(0) would mean waiting
                // forever.
                while (!signaled && now < end) {
                    try {
                        wait(end - now);
                    } catch (InterruptedException e) {
                        wasInterrupted = true;
                    }
                    // The remaining time is recomputed after every wake-up, so interrupts and
                    // spurious wake-ups do not extend the total wait.
                    now = clock.elapsedRealtime();
                }
                if (wasInterrupted) {
                    // Current thread was interrupted while waiting for the ConditionVariable to open.
                    // Re-interrupt the current thread, to allow it to handle the interruption as it wishes.
                    Thread.currentThread().interrupt();
                }
            }
            // The flag is read again under the monitor, so a signal that arrives right at the
            // deadline still returns true.
            return signaled;
        }
    }

    /**
     * Opens the condition, releasing all threads that are blocked.
     *
     * @return {@code true} if the condition was closed before.
     * {@code false} if the condition variable was already open.
     */
    public final boolean open() {
        synchronized (this) {
            boolean wasClosed = !signaled;
            signaled = true;
            // Waiters are notified only on the closed-to-open transition. Opening an already open
            // condition returns false and wakes nobody.
            if (wasClosed) {
                notifyAll();
                return true;
            }
            return false;
        }
    }

    /**
     * Closes the condition.
     */
    public final void close() {
        synchronized (this) {
            // Threads already blocked are not woken by closing; they keep waiting for the next
            // open().
            signaled = false;
        }
    }

}
