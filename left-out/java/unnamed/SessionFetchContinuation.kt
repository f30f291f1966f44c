/*
 * Producer block that registers a StateListener on the owner's tracker and then waits for the
 * producer channel to close. Registration happens under the tracker's lock, and the listener
 * receives the current state right away. A ControllerCallback built with the listener is handed to
 * awaitClose. Label 1 only completes after awaitClose resumes.
 */
package unnamed

import java.util.Objects

class SessionFetchContinuation(
    @JvmField val owner: TrackerController?,
    completion: CoroutineContinuation?
) : SuspendBlock(2, completion), CoroutineInvoker {

    @JvmField
    var label: Int = 0

    /**
     * The ChannelProducer given to create, read when the block starts.
     */
    @JvmField
    var producerScope: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val cont = SessionFetchContinuation(owner, completion)
        cont.producerScope = value
        return cont
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ChannelProducer?, p2 as CoroutineContinuation?) as SessionFetchContinuation)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.label

        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultHelper.throwOnFailure(result)
        } else {
            ResultHelper.throwOnFailure(result)
            val scope = producerScope as ChannelProducer?
            val owner = this.owner
            val listener = StateListener(owner, scope)
            val tracker = owner!!.tracker

            synchronized(tracker.lock) {
                // A listener that is already registered is neither counted nor notified again.
                if (tracker.observers.add(listener)) {
                    // The first observer reads the current state and starts the tracking
                    if (tracker.observers.size == 1) {
                        // The first listener causes a fresh state read before beginTracking. Later
                        // listeners get the state stored by that earlier read.
                        tracker.state = tracker.readState()
                        val logger = WorkLogger.get()
                        val code = TrackerLog.code
                        Objects.toString(tracker.state)
                        tracker.beginTracking()
                    }
                    listener.onStateChanged(tracker.state)
                }
            }

            val removal = ControllerCallback(this.owner, 0, listener)
            this.label = 1
            // The block stays suspended here until the channel closes.
            if (ChannelHelper.awaitClose(scope, removal, this) == suspended) {
                return suspended
            }
        }

        return UnitValue.INSTANCE
    }
}
