/*
 * Returns the shared SubscriptionStatusSerializer object as the SubscriptionStatus serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

class SubscriptionStatusCompanion {
    fun serializer(): KSerializer<SubscriptionStatus> {
        return SubscriptionStatusSerializer
    }
}
