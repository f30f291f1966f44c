/*
 * Holds a suspended call's resume point: invokeSuspend stores the result, sets label's sign bit
 * while keeping its lower bits, and re-enters runSuspending with this frame.
 */
package unnamed;

public final class ContinuationState extends ContinuationFrame {
    public Object result;
    public int label;
    public SuspendReceiver receiver;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ViewUtils.runSuspending(null, this);
    }

    public ContinuationState(final Continuation continuation) {
        super(continuation);
    }
}
