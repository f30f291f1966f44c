/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls back
 * into the owner's resume with itself.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingOwner owner;

    public OwnerContinuation(SuspendingOwner owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
