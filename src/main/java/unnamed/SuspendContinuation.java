package unnamed;

/**
 * One continuation class for two suspending owners: a FetchOperation, resumed through run, or a
 * SuspendOwner, resumed through resume. The owner's type picks the path.
 */
public final class SuspendContinuation extends ContinuationBase {
    public int savedInt;
    public Object result;
    public int label;
    public final Object owner;
    public SavedCall delegate;
    public boolean exception;

    public SuspendContinuation(FetchOperation owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public SuspendContinuation(final SuspendOwner owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering the owner with this frame, so the owner
        // can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        if (this.owner instanceof SuspendOwner) {
            return ((SuspendOwner) this.owner).resume(false, this);
        }
        return FetchOperation.run((FetchOperation) this.owner, null, null, this);
    }
}
