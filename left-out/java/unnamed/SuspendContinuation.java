package unnamed;

public final class SuspendContinuation extends CoroutineFrameImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final FetchOperation owner;

    public SuspendContinuation(FetchOperation owner, CoroutineFrameImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering run with this frame, so run can tell a
        // resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return FetchOperation.run(this.owner, null, null, this);
    }
}
