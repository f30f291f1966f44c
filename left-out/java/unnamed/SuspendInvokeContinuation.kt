/*
 * Runs a wrapped suspend block once with the current value of a TaskState and passes its result
 * through. At label 0 it reads state.value, moves to label 1 and calls block with itself as the
 * continuation. A suspended marker goes back to the caller as is. A later resume at label 1
 * rethrows any failure and otherwise returns the resumed result as the final value.
 */
package unnamed

class SuspendInvokeContinuation(
    @JvmField val block: CoroutineInvoker,
    @JvmField val state: TaskState,
    completion: Continuation<*>?
) : SuspendBlock(2, completion), CoroutineInvoker {
    @JvmField var label: Int = 0

    override fun create(scope: Any?, completion: Continuation<*>?): Continuation<*> {
        return SuspendInvokeContinuation(block, state, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>?) as SuspendInvokeContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Helpers.throwOnFailure(result)
            return result
        }
        Helpers.throwOnFailure(result)
        val value = state.value
        this.label = 1
        val outcome = block.invoke(value, this)
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
