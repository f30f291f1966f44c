/*
 * Exposes SubscriptionStatusSerializer, typed loosely as a star-projected KSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

class SubscriptionStatusSerializerHolder {
    fun serializer(): KSerializer<*> {
        return SubscriptionStatusSerializer
    }
}
