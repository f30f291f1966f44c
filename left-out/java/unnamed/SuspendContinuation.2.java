package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendOwner owner;
    public SavedCall delegate;
    public Object result;
    public boolean exception;
    public int label;

    public SuspendContinuation(final SuspendOwner owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return owner.resume(false, this);
    }

}
