package unnamed

import app.ixraria.activity.PlayerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the player's premium state in step with the user's subscription.
 */
class PurchaseStateCollector(@JvmField val activity: PlayerActivity, continuation: Any?) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        val premium = activity.premiumLazy.value as PremiumState
        premium.repository.subscriptionFlow.collect { premium.update(it) }
    }
}
