/*
 * Suspend lambda that converts sources into an array of SourceFlow and passes it to
 * BitUtils.combineFlows, together with a PreloadTask built from targets and handler. invoke makes
 * a fresh copy through create and runs invokeSuspend on it; label tracks whether the work is
 * starting or resuming.
 */
package unnamed

import java.util.ArrayList

class PreloadSuspendLambda(
    @JvmField val sources: ArrayList<*>,
    @JvmField val targets: ArrayList<*>,
    @JvmField val handler: NarrationDetailViewModel,
    continuation: Continuation?
) :
    SuspendLambda(2, continuation), TwoArgFunction {
    @JvmField
    var label = 0

    override fun create(
        value: Any?,
        continuation: Continuation?
    ): Continuation {
        return PreloadSuspendLambda(sources, targets, handler, continuation)
    }

    override fun invoke(
        scope: Any?,
        continuation: Any?
    ): Any? {
        return (create(scope as LaunchScope, continuation as Continuation) as PreloadSuspendLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        val done = UnitValue.INSTANCE
        // Label 0 is the first run. Label 1 means combineFlows suspended and the coroutine has
        // resumed, so only a failure carried in result is rethrown before finishing. Any other
        // label is an error.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CoreUtils.throwOnFailure(result)
            return done
        }
        CoreUtils.throwOnFailure(result)
        @Suppress("UNCHECKED_CAST")
        val flows = (CollectionUtils.toList(sources) as Collection<SourceFlow>).toTypedArray()
        val task = PreloadTask(targets, 5, handler)
        // Set before the call so that a resume after suspension enters the label 1 branch instead
        // of starting the work again.
        this.label = 1
        val arrayFactory = SourceCollector(flows, 0)
        val outcome = BitUtils.combineFlows(this, task, PreloadOptions(3, null, 0), arrayFactory, flows)
        return if (outcome == suspended) outcome else done
    }
}
