package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the premium features (such as the video speed) are locked: they are while the user has
 * neither a purchase recorded on this device nor an active subscription.
 */
class PremiumState(@JvmField val repository: SubscriptionRepository) {
    /** The lock, read through flow. */
    class Lock(@JvmField val flow: StateHolder<Boolean>)

    private val locked = MutableStateFlow(isLocked(repository.subscriptionFlow.value))

    @JvmField
    val lockState = Lock(StateHolder(locked))

    /** Called after each change of the lock. */
    @JvmField
    var onStateChanged: (() -> Any)? = null

    /** Takes the latest subscription, and reports a change of the lock. */
    fun update(subscription: SubscriptionStatus?) {
        val value = isLocked(subscription)
        if (locked.value != value) {
            locked.value = value
            onStateChanged?.invoke()
        }
    }

    private fun isLocked(subscription: SubscriptionStatus?): Boolean =
        subscription == null && !AppPrefs.preferences.getBoolean("is_subscribe", false)
}
