/*
 * Delayed task that, when run, passes its target loop to the callback's onTimeout. Its string form
 * is the base string followed by the callback.
 */
package unnamed;

public final class TimedCallback extends DelayedTask {
    public final ScheduledLoop target;
    public final ResumableCallback callback;

    public TimedCallback(ScheduledLoop target, long time, ResumableCallback callback) {
        super(time);
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onTimeout(this.target);
    }

    @Override
    public final String toString() {
        return super.toString() + this.callback;
    }
}
