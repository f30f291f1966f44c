package unnamed;

/**
 * A suspending hook handler over owner; kind picks which body runs.
 * It holds its captures only: no client runs it here.
 */
public final class SuspendStep {
    public final Object owner;
    public final Object continuation;
    public final int kind;

    public SuspendStep(Object owner, Object continuation, int kind) {
        this.owner = owner;
        this.continuation = continuation;
        this.kind = kind;
    }
}
