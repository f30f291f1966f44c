/*
 * Suspend function object that collects the event's repository store flow with an
 * AuthStateCollector, suspending for as long as collection runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionContinuation(private val event: GoogleNowAuthState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = event

        val flow = event.repository.store.observe()
        val collector = AuthStateCollector(event, 0)
        flow.collect(collector)
    }
}
