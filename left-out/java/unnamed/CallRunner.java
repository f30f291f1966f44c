/*
 * Runs a CheckedCallable once per run call, wrapping any Exception it throws, checked or not, in a
 * RuntimeException.
 */
package unnamed;

public final class CallRunner extends TaskBase {

    public CallRunner(CheckedCallable task) {
        super(false, null, null);
        this.task = task;
    }

    public final CheckedCallable task;

    @Override
    public final void run() {
        try {
            this.task.call();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
