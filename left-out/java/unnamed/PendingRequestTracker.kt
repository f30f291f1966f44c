/*
 * Registers a pending request with a fresh id and a dispatcher in the repository's shared state,
 * then launches an action in the producer scope to save it.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope

class PendingRequestTracker(
    private val repository: RequestRepository,
    private val source: RequestSource,
    private val queue: RequestQueue,
) {
    suspend fun track(scope: ProducerScope<*>) {
        val dispatcher = TaskDispatcher(queue, 10, scope)
        val pendingRequestList = repository.state.pending
        val requestCounter = repository.state.counter
        // The id is the value before the increment: a counter of 5 gives id 5 and leaves 6.
        val requestId = requestCounter.value
        requestCounter.value += 1
        pendingRequestList.add(PendingRequest(dispatcher, source, requestId))

        val action = RequestSaveAction(repository, requestId, source)
        ChannelHelper.runAction(scope, action)
    }
}
