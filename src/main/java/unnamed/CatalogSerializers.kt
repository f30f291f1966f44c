/*
 * Decodes catalog JSON into Narration and SoundScape by hand. Each deserialize reads the whole
 * element as a JsonObject and pulls its fields through lenient helpers that fall back to defaults.
 * The same fields build both the list entry and its nested Story or Sound. Variations are parsed
 * once into AudioTrack trees and reused for the inner model through toVariation. Encoding throws
 * SerializationException, and the two companion classes hand out these serializers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

// Hand-written serializers of the catalog JSON (no compiler plugin). They only read: missing
// strings become "", missing arrays empty lists, missing booleans false and missing numbers 0.

private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

/**
 * A missing key, a non-primitive value, or text that is not a boolean all give false.
 */
private fun JsonObject.flag(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

/**
 * intOrNull rejects non-integers, so "1.5" or a value outside Int range gives 0.
 */
private fun JsonObject.number(key: String): Int = (this[key] as? JsonPrimitive)?.intOrNull ?: 0

/**
 * Non-primitive elements are kept as their JSON text rather than dropped; a JsonNull element has
 * no content and so becomes the text "null".
 */
private fun JsonObject.texts(key: String): List<String> =
    (this[key] as? JsonArray)?.map { (it as? JsonPrimitive)?.contentOrNull ?: it.toString() } ?: emptyList()

/** The "variations" entries (name, url and their own nested variations) as tracks. */
private fun JsonObject.tracks(key: String): List<AudioTrack> =
    (this[key] as? JsonArray)?.map { it.jsonObject.let { o -> AudioTrack(o.text("name"), o.text("url"), o.tracks("variations")) } }
        ?: emptyList()

/**
 * Only a JsonDecoder can hand over the raw element, so any other format fails at once. jsonObject
 * also throws when the element is not an object.
 */
private fun Decoder.readObject(): JsonObject =
    (this as? JsonDecoder ?: throw SerializationException("The catalog reads JSON only")).decodeJsonElement().jsonObject

/** A narration from the stories JSON; the listener's choice starts at the first track. */
object NarrationSerializer : KSerializer<Narration> {
    /**
     * The descriptor lists no elements, because decoding bypasses it and reads the JSON tree
     * directly.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Narration")

    override fun deserialize(decoder: Decoder): Narration {
        val o = decoder.readObject()
        // The tracks are parsed once and shared: the Narration keeps them, and its Story gets the
        // same list mapped through toVariation.
        val tracks = o.tracks("variations")
        // id, name, icon, tags and subvariationType are read for both the Narration and its Story,
        // so the two always carry the same values.
        return Narration(o.text("id"), o.text("name"), o.text("icon"), o.texts("tags"), o.text("subvariationType"),
            tracks, false, 0, 0,
            Story(o.text("id"), o.text("name"), o.texts("colors"), o.text("icon"), o.texts("tags"), o.texts("purposes"),
                o.texts("techniques"), tracks.map { it.toVariation() }, o.text("related"), o.flag("loop"), o.flag("cycle"),
                o.flag("premium"), o.flag("exclusive"), o.text("type"), o.texts("options"), o.text("duration"),
                o.text("description"), o.text("dateAdded"), o.text("subvariationType"), false, 0, 0))
    }

    override fun serialize(encoder: Encoder, value: Narration) = throw SerializationException("Narration is only read")
}

/** A soundscape from the sounds JSON; the listener's choice starts at the first variation. */
object SoundScapeSerializer : KSerializer<SoundScape> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SoundScape")

    override fun deserialize(decoder: Decoder): SoundScape {
        val o = decoder.readObject()
        val tracks = o.tracks("variations")
        // fade is the only numeric field here, so a fractional or missing fade becomes 0 through
        // number.
        return SoundScape(o.text("id"), o.text("name"), o.text("icon"), o.texts("tags"), tracks,
            o.flag("cycle"), o.text("background"), false, 0,
            Sound(o.text("id"), o.text("name"), o.texts("colors"), o.text("icon"), o.texts("tags"), o.texts("purposes"),
                o.texts("techniques"), tracks.map { it.toVariation() }, o.flag("loop"), o.flag("cycle"), o.flag("ending"),
                o.number("fade"), o.flag("premium"), o.flag("exclusive"), o.text("type"), o.texts("options"),
                o.text("description"), o.text("haiku"), o.text("dateAdded"), false, false, false, 0))
    }

    override fun serialize(encoder: Encoder, value: SoundScape) = throw SerializationException("SoundScape is only read")
}

/**
 * Hands out NarrationSerializer to code that asks a companion for serializer().
 */
class NarrationCompanion {
    fun serializer(): KSerializer<Narration> = NarrationSerializer
}

class SoundScapeCompanion {
    fun serializer(): KSerializer<SoundScape> = SoundScapeSerializer
}
