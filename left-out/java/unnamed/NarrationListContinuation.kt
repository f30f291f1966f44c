/*
 * Collects the state flow of the activity's MusicBrowseViewModel, using a ReferenceSetter bound to
 * the activity. After starting the collection, the block reports COROUTINE_SUSPENDED. A resumption
 * at label 1 either rethrows a failure or throws NothingValueException, because collect is not
 * expected to return a value.
 */
package unnamed

import app.ixraria.activity.NarrationListActivity

class NarrationListContinuation(
    @JvmField val activity: NarrationListActivity?,
    completion: CoroutineContinuation?
) : SuspendBlock(2, completion), CoroutineInvoker {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return NarrationListContinuation(activity, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val cont = create(p1 as AsyncScope?, p2 as CoroutineContinuation?) as NarrationListContinuation
        cont.invokeSuspend(UnitValue.INSTANCE)
        // invoke discards what invokeSuspend returns and reports suspension in every case.
        return SuspendState.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultHelper.throwOnFailure(result)
            // The collection never completes normally
            throw NothingValueException(0)
        }

        ResultHelper.throwOnFailure(result)

        val activity = this.activity
        // The activity must be non-null, and its lazyState must hold a MusicBrowseViewModel,
        // otherwise the cast fails.
        val viewModel = activity!!.lazyState.getValue() as MusicBrowseViewModel
        val stateFlow = viewModel.stateFlow
        val collector = ReferenceSetter(0, activity)

        this.label = 1
        (stateFlow.kind as StateFlowHolder).collect(collector, this)

        return suspended
    }
}
