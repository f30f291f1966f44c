/*
 * Decodes an API error JSON object into ApiError. The description comes from the first of several
 * keys that is present, and weak_password is decoded when given. Encoding throws
 * UnsupportedOperationException.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ApiErrorSerializer : KSerializer<ApiError> {

    override val descriptor: SerialDescriptor
        get() = ApiError.descriptor

    override fun deserialize(decoder: Decoder): ApiError {
        // This requires a JSON decoder, since the cast throws for any other decoder, and a body
        // that is not an object throws in jsonObject.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        val errorCode = json["error_code"]?.jsonPrimitive?.contentOrNull
        // For example, {"msg":"x"} gives "x", while an object with none of the keys uses its own
        // JSON text as the description.
        val description = json["error_description"]?.jsonPrimitive?.contentOrNull
            ?: json["msg"]?.jsonPrimitive?.contentOrNull
            ?: json["message"]?.jsonPrimitive?.contentOrNull
            ?: json.toString()

        // An absent or explicitly null weak_password both give null.
        val weakPassword = if (json.containsKey("weak_password") && json["weak_password"] !is JsonNull) {
            // This uses the default Json configuration, so unknown keys inside weak_password make
            // decoding throw.
            Json.decodeFromJsonElement(WeakPassword.serializer(), json["weak_password"]!!)
        } else {
            null
        }

        return ApiError(
            errorCode = errorCode,
            description = description,
            weakPassword = weakPassword
        )
    }

    override fun serialize(encoder: Encoder, value: ApiError) = throw UnsupportedOperationException()

    fun serializer(): KSerializer<ApiError> = this
}
