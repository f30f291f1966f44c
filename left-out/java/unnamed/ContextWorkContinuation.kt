/*
 * Runs a ContextTask for the stored Context inside LaunchHelper.withContext on
 * DispatcherHolder.dispatcher and returns whatever the task produces. invoke builds a fresh copy
 * for each call. The label shows whether the block is starting (0) or resuming with the task's
 * result (1).
 */
package unnamed

import android.content.Context

class ContextWorkContinuation(
    @JvmField val context: Context?,
    completion: CoroutineContinuation?
) : SuspendBlock(2, completion), CoroutineInvoker {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return ContextWorkContinuation(context, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AsyncScope?, p2 as CoroutineContinuation?) as ContextWorkContinuation)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * At label 1, a failure is rethrown and a success is returned unchanged. Any other label
     * throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                label = 1
                val dispatcher = DispatcherHolder.dispatcher
                val workBlock = ContextTask(context, null)
                val workResult = LaunchHelper.withContext(dispatcher, workBlock, this)
                if (workResult == suspended) return suspended
                workResult
            }
            1 -> {
                ResultHelper.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
