/*
 * Suspendable block that runs BreathingTagLoader.loadPresets for the stored manager and completes
 * with UnitValue when the load finishes. Each invoke builds a fresh instance for its completion.
 * Label 0 starts the load; label 1 handles the resumption after loadPresets suspended, rethrowing
 * any failure.
 */
package unnamed

class ManagerSuspendContinuation(
    @JvmField val manager: BreathingTagLoader?,
    completion: CoroutineContinuation?
) : SuspendBlock(1, completion), Invokable {

    @JvmField
    var label: Int = 0

    override fun create(completion: CoroutineContinuation?): CoroutineContinuation {
        return ManagerSuspendContinuation(manager, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as CoroutineContinuation?) as ManagerSuspendContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                // The label is set before the call, so a resumption goes to label 1.
                label = 1
                if (BreathingTagLoader.loadPresets(manager, this) == suspended) {
                    return suspended
                }
                UnitValue.INSTANCE
            }
            1 -> {
                ResultHelper.throwOnFailure(result)
                UnitValue.INSTANCE
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
