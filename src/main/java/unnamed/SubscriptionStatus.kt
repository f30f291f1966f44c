package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

/**
 * A row of the backend's user_app_access table: the user's access to one app (written and read by
 * SubscriptionStatusSerializer).
 */
data class SubscriptionStatus(
    val id: String,
    val userId: String,
    val applicationSlug: String,
    val status: String,
    val validUntil: String,
    val stripeSubscriptionId: String? = null,
    val stripeSubscriptionItemId: String? = null,
    val isLegacy: Boolean = false,
    val flexSubscriptionId: String? = null,
    val flexSubscriptionItemId: String? = null,
) {
    /** The decoder's constructor: bit n of seen tells that element n was read; 0 to 4 are required. */
    constructor(
        seen: Int, id: String?, userId: String?, applicationSlug: String?, status: String?, validUntil: String?,
        stripeSubscriptionId: String?, stripeSubscriptionItemId: String?, isLegacy: Boolean,
        flexSubscriptionId: String?, flexSubscriptionItemId: String?,
    ) : this(
        required(seen, 0, id), required(seen, 1, userId), required(seen, 2, applicationSlug),
        required(seen, 3, status), required(seen, 4, validUntil),
        stripeSubscriptionId, stripeSubscriptionItemId, isLegacy, flexSubscriptionId, flexSubscriptionItemId,
    )

    companion object {
        fun serializer(): KSerializer<SubscriptionStatus> = SubscriptionStatusSerializer

        private fun required(seen: Int, index: Int, value: String?): String {
            if (seen and (1 shl index) == 0 || value == null) {
                throw SerializationException("Field '${SubscriptionStatusSerializer.descriptor.getElementName(index)}' is required for type with serial name 'app.ixraria.model.SubscriptionStatus', but it was missing")
            }
            return value
        }
    }
}
