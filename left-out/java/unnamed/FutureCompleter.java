/*
 * Completes a held future through set, cancel or setException, and drops its tag, future and
 * wasSetFuture references once the delegate accepts the outcome. On finalization it fails a future
 * that is still pending, and it resolves wasSetFuture with null if none of the three completion
 * methods was ever called.
 */
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public boolean wasSet;
    public SettableResolvableFuture wasSetFuture;

    public final void set(Object obj) {
        // wasSet is raised even when no future is held or the delegate refuses the value, so
        // finalize then leaves wasSetFuture alone.
        this.wasSet = true;
        CompleterFuture current = this.future;
        // References are cleared only when the delegate accepts; if the future was already done,
        // they stay.
        if (current != null && current.delegate.set(obj)) {
            this.tag = null;
            this.future = null;
            this.wasSetFuture = null;
        }
    }

    public final void cancel() {
        this.wasSet = true;
        CompleterFuture current = this.future;
        if (current != null && current.delegate.cancel(true)) {
            this.tag = null;
            this.future = null;
            this.wasSetFuture = null;
        }
    }

    public final void setException(Throwable th) {
        this.wasSet = true;
        CompleterFuture current = this.future;
        if (current != null && current.delegate.setException(th)) {
            this.tag = null;
            this.future = null;
            this.wasSetFuture = null;
        }
    }

    @Override
    public final void finalize() {
        CompleterFuture current = this.future;
        if (current != null) {
            ResolvableFuture delegate = current.delegate;
            // A pending future fails with an error naming the tag instead of staying incomplete
            // after this completer is collected.
            if (!delegate.isDone()) {
                delegate.setException(new CompleterFailure("The completer object was garbage collected - this future would otherwise never complete. The tag was: "
                        + this.tag, 1));
            }
        }
        if (!this.wasSet) {
            ResolvableFuture pending = this.wasSetFuture;
            if (pending != null) {
                pending.set(null);
            }
        }
    }
}
