/*
 * Describes the auth error body for kotlinx.serialization. ApiError's companion builds a class
 * descriptor whose element names are the JSON keys, and WeakPassword has a hand-written serializer
 * for its list of reasons. Renaming an element changes which keys are read and written.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** An error body of the backend's auth API, read by ApiErrorSerializer. */
class ApiError(val errorCode: String?, val description: String, val weakPassword: WeakPassword?) {
    companion object {
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.ApiError") {
            element<String?>("error_code")
            element<String>("error_description")
            // The nested descriptor is made nullable to match the nullable weakPassword property.
            element("weak_password", WeakPassword.serializer().descriptor.nullable)
        }
    }
}

/** Why the backend refused a password. */
class WeakPassword(val reasons: List<String>) {
    companion object {
        fun serializer(): KSerializer<WeakPassword> = WeakPasswordSerializer
    }
}

object WeakPasswordSerializer : KSerializer<WeakPassword> {
    /**
     * One list serializer shared by serialize and deserialize for the reasons element at index 0.
     */
    private val reasons = ListSerializer(String.serializer())

    override val descriptor = buildClassSerialDescriptor("unnamed.WeakPassword") {
        element("reasons", reasons.descriptor)
    }

    override fun serialize(encoder: Encoder, value: WeakPassword) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, reasons, value.reasons)
    }

    /**
     * Elements are read in whatever order the decoder reports them. A body without a reasons key
     * leaves the empty list, so {} gives WeakPassword with no reasons.
     */
    override fun deserialize(decoder: Decoder): WeakPassword = decoder.decodeStructure(descriptor) {
        var list = emptyList<String>()
        while (true) {
            // Index 0 is the only element. A decoder that reports index 1 makes error throw an
            // IllegalStateException, and the loop ends only on DECODE_DONE.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> list = decodeSerializableElement(descriptor, 0, reasons)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        WeakPassword(list)
    }
}
