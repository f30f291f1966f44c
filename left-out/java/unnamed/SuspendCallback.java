/*
 * Resumes SuspendRunner.run: invokeSuspend stores the result, sets the sign bit of label and calls
 * run again, passing itself.
 */
package unnamed;

public final class SuspendCallback extends ContinuationBase {

    public Object result;
    public int label;

    public SuspendCallback(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendRunner.run(null, null, this);
    }
}
