package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The frame of a compiled suspending function (Kotlin's ContinuationImpl): a subclass keeps its
 * locals and label, and invokeSuspend re-enters the function with this frame.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
