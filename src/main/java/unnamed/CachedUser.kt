/*
 * Holds the cached signed-in user and serializes it by hand. The companion hands out
 * CachedUserSerializer, whose descriptor puts userId at index 0 and email at index 1, and
 * serialize and deserialize use those same indices.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The signed-in user as cached in preferences ("cachedAuthUser"). */
data class CachedUser(val userId: String, val email: String) {
    companion object {
        fun serializer(): KSerializer<CachedUser> = CachedUserSerializer
    }
}

object CachedUserSerializer : KSerializer<CachedUser> {
    override val descriptor = buildClassSerialDescriptor("unnamed.CachedUser") {
        element<String>("userId")
        element<String>("email")
    }

    override fun serialize(encoder: Encoder, value: CachedUser) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.userId)
        encodeStringElement(descriptor, 1, value.email)
    }

    override fun deserialize(decoder: Decoder): CachedUser = decoder.decodeStructure(descriptor) {
        var userId: String? = null
        var email: String? = null
        while (true) {
            // Fields may come in any order, and the loop runs until DECODE_DONE. A repeated index
            // keeps its last value, and an unknown index throws.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> userId = decodeStringElement(descriptor, 0)
                1 -> email = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        // Both fields are required: stored data without email fails with IllegalStateException.
        CachedUser(userId ?: error("userId missing"), email ?: error("email missing"))
    }
}
