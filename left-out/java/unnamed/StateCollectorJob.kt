/*
 * Collects the owner's source state, mapped through MappedStateFlow, into an OwnerStateCollector
 * bound to the same owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateCollectorJob(val owner: StateOwner) {
    suspend fun collect(scope: CoroutineScope) {
        sI0.q(
            MappedStateFlow(owner.source.state, 9, owner)
        ).b(OwnerStateCollector(owner, 1))
    }
}
