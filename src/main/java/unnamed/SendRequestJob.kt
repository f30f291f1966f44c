/*
 * Runs a single subscription fetch for sourceId inside a coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SendRequestJob(
    val repository: SubscriptionRepository,
    val sourceId: String
) {
    suspend fun run(scope: CoroutineScope) {
        repository.fetchSubscription(sourceId)
    }
}
