/*
 * Runs a suspend block that subscribes to the loader's state flow and never finishes with a value
 * of its own. invoke builds a fresh copy through create and starts it at label 0. That step moves
 * to label 1 and hands a DispatchContinuation wrapping the loader to getOrAwait. Any later resume
 * at label 1 rethrows a failure or else throws ResumeException, and any other label throws
 * IllegalStateException.
 */
package unnamed

class RunTaskContinuation(
    @JvmField val loader: NarrationLoader,
    completion: Continuation<*>?
) : SuspendBlock(2, completion), CoroutineInvoker {
    @JvmField var label: Int = 0

    override fun create(scope: Any?, completion: Continuation<*>?): Continuation<*> {
        return RunTaskContinuation(loader, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        (create(scope, completion as Continuation<*>?) as RunTaskContinuation).invokeSuspend(UnitValue.INSTANCE)
        // Whatever invokeSuspend returned is dropped, so callers of invoke always get the
        // suspended marker.
        return CoroutineState.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Helpers.throwOnFailure(result)
            // The collection never completes, so resuming after it is an error.
            throw ResumeException(0)
        }
        Helpers.throwOnFailure(result)
        val theTaskCompletionSource = this.loader
        val holder = theTaskCompletionSource.flowOwner.stateFlowHolder
        // dispatch block:
        val theDispatchBlockContinuation = DispatchContinuation(9, theTaskCompletionSource)
        this.label = 1
        (holder.flow as ObservableFlow).getOrAwait(theDispatchBlockContinuation, this)
        return suspended
    }
}
