package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The app's Json (kotlinx's Json, built by Factories.createJson); JsonCodec is the name that the
 * repositories and loaders give it.
 */
class JsonFormat(val json: Json) {
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)

    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T = json.decodeFromString(deserializer, string)
}

typealias JsonCodec = JsonFormat

/** Factories of the app component: its Json, and content types for the content API client. */
object Factories {
    @JvmStatic
    fun createJson(block: (JsonBuilder) -> Unit): JsonFormat = JsonFormat(Json { block(this) })

    @JvmStatic
    fun parseContentType(value: String): ContentType = ContentType.parse(value)
}
