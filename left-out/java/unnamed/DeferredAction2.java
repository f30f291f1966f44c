/*
 * A Runnable whose action code picks what it does to a RefreshTarget. Code 0 marks the target
 * settled, code 1 refreshes it, and any other code posts the target to its scheduler.
 */
package unnamed;

public final class DeferredAction2
implements Runnable {

    public final int action;
    public final RefreshTarget target;

    public DeferredAction2(RefreshTarget target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                target.settled = true;
                break;
            }
            case 1: {
                target.refresh();
                break;
            }
            default: {
                // A released target is not posted again.
                if (target.released) return;
                TaskScheduler scheduler = target.scheduler;
                scheduler.getClass();
                scheduler.post(target);
            }
        }
    }
}
