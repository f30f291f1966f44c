package unnamed

/**
 * Whether the user may use the app: the backend's subscription of the signed-in user.
 */
class EntitlementRepository(val subscriptionRepository: SubscriptionRepository, val purchaseManager: PurchaseManager) {
    val isEntitled: Boolean
        get() = subscriptionRepository.subscriptionFlow.value != null
}
