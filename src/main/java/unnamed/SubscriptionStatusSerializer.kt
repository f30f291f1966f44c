/*
 * Reads and writes SubscriptionStatus with kotlinx.serialization, following the shape the
 * serialization plugin generates. The descriptor fixes ten elements in order, and serialize,
 * childSerializers and deserialize all address fields by those indices, so the three must change
 * together. The first five strings are required; the last five (four nullable strings and the
 * isLegacy boolean) are optional. Writing skips an optional field at its default unless the format
 * asks for defaults, and reading records which fields arrived in a bitmask handed to the
 * SubscriptionStatus constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SubscriptionStatusSerializer : GeneratedSerializer<SubscriptionStatus> {

    /**
     * Element order defines indices 0 to 9 used below; the second addElement argument marks
     * whether a field is optional, that is, may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "app.ixraria.model.SubscriptionStatus", this, 10
    ).apply {
        addElement("id", false)
        addElement("user_id", false)
        addElement("application_slug", false)
        addElement("status", false)
        addElement("valid_until", false)
        addElement("stripe_subscription_id", true)
        addElement("stripe_subscription_item_id", true)
        addElement("is_legacy", true)
        addElement("flex_subscription_id", true)
        addElement("flex_subscription_item_id", true)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionStatus) {
        writeSelf(encoder, value)
    }

    /**
     * Writes the five required strings unconditionally, then each optional field only when the
     * format encodes defaults or the value is not its default.
     */
    fun writeSelf(output: Encoder, self: SubscriptionStatus) {
        val serialDesc = descriptor
        val composite = output.beginStructure(serialDesc)
        composite.encodeStringElement(serialDesc, 0, self.id)
        composite.encodeStringElement(serialDesc, 1, self.userId)
        composite.encodeStringElement(serialDesc, 2, self.applicationSlug)
        composite.encodeStringElement(serialDesc, 3, self.status)
        composite.encodeStringElement(serialDesc, 4, self.validUntil)
        // Index 5 is omitted when null unless shouldEncodeElementDefault returns true; indices 6,
        // 8 and 9 follow the same rule.
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || self.stripeSubscriptionId != null) {
            composite.encodeNullableSerializableElement(
                serialDesc, 5, String.serializer(), self.stripeSubscriptionId
            )
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 6) || self.stripeSubscriptionItemId != null) {
            composite.encodeNullableSerializableElement(
                serialDesc, 6, String.serializer(), self.stripeSubscriptionItemId
            )
        }
        // isLegacy is written only when true or when defaults are encoded, so a false value is
        // normally absent from output.
        if (composite.shouldEncodeElementDefault(serialDesc, 7) || self.isLegacy) {
            composite.encodeBooleanElement(serialDesc, 7, self.isLegacy)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 8) || self.flexSubscriptionId != null) {
            composite.encodeNullableSerializableElement(
                serialDesc, 8, String.serializer(), self.flexSubscriptionId
            )
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 9) || self.flexSubscriptionItemId != null) {
            composite.encodeNullableSerializableElement(
                serialDesc, 9, String.serializer(), self.flexSubscriptionItemId
            )
        }
        composite.endStructure(serialDesc)
    }

    /**
     * Serializers per index must match the descriptor order: five strings, two nullable strings, a
     * boolean, then two more nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer(),
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    /**
     * Loops over element indices chosen by the decoder, so fields may arrive in any order; reading
     * index i sets bit 1 shl i in seen.
     */
    override fun deserialize(decoder: Decoder): SubscriptionStatus {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var flexSubscriptionItemId: String? = null
        var id: String? = null
        var userId: String? = null
        var applicationSlug: String? = null
        var status: String? = null
        var validUntil: String? = null
        var stripeSubscriptionId: String? = null
        var stripeSubscriptionItemId: String? = null
        var flexSubscriptionId: String? = null
        // Stays true until decodeElementIndex returns DECODE_DONE, which is -1.
        var readAll = true
        // Bitmask of fields present, e.g. reading only id, status and isLegacy gives 1 or 8 or
        // 0x80, which is 0x89.
        var seen = 0
        // false is the value SubscriptionStatus receives when isLegacy never appears in input.
        var isLegacy = false
        while (readAll) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            // Any index other than -1 or 0 to 9 throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> readAll = false
                0 -> {
                    id = beginStructure.decodeStringElement(serialDesc, 0)
                    seen = seen or 1
                }

                1 -> {
                    userId = beginStructure.decodeStringElement(serialDesc, 1)
                    seen = seen or 2
                }

                2 -> {
                    applicationSlug = beginStructure.decodeStringElement(serialDesc, 2)
                    seen = seen or 4
                }

                3 -> {
                    status = beginStructure.decodeStringElement(serialDesc, 3)
                    seen = seen or 8
                }

                4 -> {
                    validUntil = beginStructure.decodeStringElement(serialDesc, 4)
                    seen = seen or 0x10
                }

                5 -> {
                    stripeSubscriptionId = beginStructure.decodeNullableSerializableElement(
                        serialDesc, 5, String.serializer(), stripeSubscriptionId
                    )
                    seen = seen or 0x20
                }

                6 -> {
                    stripeSubscriptionItemId = beginStructure.decodeNullableSerializableElement(
                        serialDesc, 6, String.serializer(), stripeSubscriptionItemId
                    )
                    seen = seen or 0x40
                }

                7 -> {
                    isLegacy = beginStructure.decodeBooleanElement(serialDesc, 7)
                    seen = seen or 0x80
                }

                8 -> {
                    flexSubscriptionId = beginStructure.decodeNullableSerializableElement(
                        serialDesc, 8, String.serializer(), flexSubscriptionId
                    )
                    seen = seen or 0x100
                }

                9 -> {
                    flexSubscriptionItemId = beginStructure.decodeNullableSerializableElement(
                        serialDesc, 9, String.serializer(), flexSubscriptionItemId
                    )
                    seen = seen or 0x200
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(serialDesc)
        // No required-field check happens here: fields never read are still null, and the
        // constructor receives seen alongside the raw values.
        return SubscriptionStatus(
            seen,
            id,
            userId,
            applicationSlug,
            status,
            validUntil,
            stripeSubscriptionId,
            stripeSubscriptionItemId,
            isLegacy,
            flexSubscriptionId,
            flexSubscriptionItemId
        )
    }
}
