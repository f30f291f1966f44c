/*
 * Defines a sound record that can be built from a JSON object, passed between Android components
 * as a Parcel, and compared by value. The JSON constructor reads the fields and then restores the
 * saved variation index from AppPreferences when this sound is the stored selection.
 * updateSelectedVariation writes that selection back, so both share the "selected_sound_scape" and
 * "variation" keys. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order.
 */
package app.ixraria.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.edit
import f.Id.qQMvpUOvxg
import org.json.JSONObject
import util.AppPreferences
import zb.mZ.SAQJRsP

/**
 * Every property has a default, so the no-argument constructor used by the JSON constructor works,
 * and CREATOR can pass all 23 values by position in declaration order.
 */
data class Sound(
    var id: String = "",
    var name: String = "",
    var colors: List<String> = ArrayList(),
    var icon: String = "",
    var tags: MutableList<String> = ArrayList(),
    val purposes: MutableList<String> = ArrayList(),
    val techniques: MutableList<String> = ArrayList(),
    var variations: MutableList<Variation> = ArrayList(),
    var loop: Boolean = true,
    var cycle: Boolean = false,
    var ending: Boolean = false,
    var fade: Int = 0,
    var premium: Boolean = true,
    var exclusive: Boolean = false,
    var type: String = "",
    var options: List<String> = ArrayList(),
    var description: String = "",
    var haiku: String = "",
    var dateAdded: String = "",
    var isFavorite: Boolean = false,
    var isDummyObj: Boolean = false,
    var isPlaying: Boolean = false,
    var selectedVariation: Int = 0
) : Parcelable {

    /**
     * Missing keys do not throw: optString gives an empty string, optBoolean gives false and
     * optInt gives 0. A JSON object without "loop" therefore ends up with loop false, not the
     * declared default true. colors and options are not read here and stay empty.
     */
    constructor(jObject: JSONObject) : this() {
        id = jObject.optString("id")
        name = jObject.optString("name")
        icon = jObject.optString("icon")


        // Each array element is stored through toString, so a number 3 in "tags" becomes "3". A
        // missing or non-array key leaves the list empty.
        val tags = jObject.optJSONArray("tags")
        if (tags != null) {
            for (i in 0 until tags.length()) {
                this.tags.add(tags.get(i).toString())
            }
        }

        val purposes = jObject.optJSONArray("purposes")
        if (purposes != null) {
            for (i in 0 until purposes.length()) {
                this.purposes.add(purposes.get(i).toString())
            }
        }

        val techniques = jObject.optJSONArray("techniques")
        if (techniques != null) {
            for (i in 0 until techniques.length()) {
                this.techniques.add(techniques.get(i).toString())
            }
        }

        // Each element is turned back into text and parsed as a new JSONObject before Variation
        // reads it. An element that is not an object fails that parse with a JSONException, and
        // the exception escapes this constructor.
        val variations = jObject.optJSONArray("variations")
        if (variations != null) {
            for (i in 0 until variations.length()) {
                val variation = variations.get(i)
                val varJSONObj = JSONObject(variation.toString())
                val variationObj = Variation(varJSONObj)
                this.variations.add(variationObj)
            }
        }

        loop = jObject.optBoolean("loop")
        cycle = jObject.optBoolean("cycle")
        ending = jObject.optBoolean("ending")
        fade = jObject.optInt("fade")
        premium = jObject.optBoolean("premium")
        exclusive = jObject.optBoolean("exclusive")
        type = jObject.optString("type")
        description = jObject.optString("description")
        haiku = jObject.optString("haiku")
        dateAdded = jObject.optString("dateAdded")
        // The preference falls back to "wind_instrument". A sound with that id therefore reads the
        // "variation" index even when nothing has been saved yet, and gets 0 if that key is also
        // absent.
        val selectedSoundScape =
            AppPreferences.preferences.getString("selected_sound_scape", "wind_instrument") ?: "wind_instrument"
        // Only the sound whose id matches the stored selection gets its index back. For example,
        // with "rain" stored and variation 2, only the Sound with id "rain" gets selectedVariation
        // 2, and every other sound keeps 0.
        if (selectedSoundScape == id) {
            selectedVariation = AppPreferences.preferences.getInt("variation", 0)
        }
    }

    /**
     * This compares all 23 properties, including the UI-state flags isFavorite, isPlaying and
     * selectedVariation. Two objects for the same id are unequal once either of them is marked
     * playing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sound) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (colors != other.colors) return false
        if (icon != other.icon) return false
        if (tags != other.tags) return false
        if (purposes != other.purposes) return false
        if (techniques != other.techniques) return false
        if (variations != other.variations) return false
        if (loop != other.loop) return false
        if (cycle != other.cycle) return false
        if (ending != other.ending) return false
        if (fade != other.fade) return false
        if (premium != other.premium) return false
        if (exclusive != other.exclusive) return false
        if (type != other.type) return false
        if (options != other.options) return false
        if (description != other.description) return false
        if (haiku != other.haiku) return false
        if (dateAdded != other.dateAdded) return false
        if (isFavorite != other.isFavorite) return false
        if (isDummyObj != other.isDummyObj) return false
        if (isPlaying != other.isPlaying) return false
        if (selectedVariation != other.selectedVariation) return false

        return true
    }

    /**
     * This hashes the same 23 properties that equals compares, in the same order, so equal objects
     * always get equal hashes. Each step multiplies by 31 and adds the next field, with booleans
     * counted as 1 or 0. Because every field is mutable, changing one while the object sits in a
     * hash-based set or map leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + purposes.hashCode()
        result = 31 * result + techniques.hashCode()
        result = 31 * result + variations.hashCode()
        result = 31 * result + (if (loop) 1 else 0)
        result = 31 * result + (if (cycle) 1 else 0)
        result = 31 * result + (if (ending) 1 else 0)
        result = 31 * result + fade
        result = 31 * result + (if (premium) 1 else 0)
        result = 31 * result + (if (exclusive) 1 else 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + haiku.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (if (isDummyObj) 1 else 0)
        result = 31 * result + (if (isPlaying) 1 else 0)
        result = 31 * result + selectedVariation
        return result
    }

    override fun toString(): String {
        // The text starts with a constant taken from another class, and a second constant sits
        // between dateAdded and isFavorite. The rest is the field values in declaration order.
        return "${qQMvpUOvxg.uAbMtznNrSzFZGy}$id', name='$name', colors=$colors, icon='$icon', tags=$tags, purposes=$purposes, techniques=$techniques, variations=$variations, loop=$loop, cycle=$cycle, ending=$ending, fade=$fade, premium=$premium, exclusive=$exclusive, type='$type', options=$options, description='$description', haiku='$haiku', dateAdded='$dateAdded${SAQJRsP.oHlXXTkmqaYZvYB}$isFavorite, isDummyObj=$isDummyObj, isPlaying=$isPlaying, selectedVariation=$selectedVariation)"
    }


    /**
     * This method always records this id as the selected sound. It saves the index only when cycle
     * is false, so for a cycle sound the stored "variation" keeps whatever was saved last. That
     * old value is what the JSON constructor later restores for this id.
     */
    fun updateSelectedVariation(selectedVariation: Int) {
        AppPreferences.run {
            // Each edit block is applied on its own, so the id and the index are written in two
            // separate steps.
            preferences.edit {
                putString("selected_sound_scape", id)
            }
        }
        this.selectedVariation = selectedVariation
        if (!cycle) {
            AppPreferences.run {
                preferences.edit {
                    putInt("variation", selectedVariation)
                }
            }
        }
    }

    /**
     * This sets the flag only. No method in this class clears it again.
     */
    fun markAsDummy() {
        isDummyObj = true
    }

    /**
     * Like markAsDummy, this only sets the flag. No method in this class clears it.
     */
    fun markAsPlaying() {
        isPlaying = true
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is a contract with createFromParcel. Adding, removing or moving a field
     * requires the same change in both places. Booleans are written as ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeStringList(colors)
        parcel.writeString(icon)
        parcel.writeStringList(tags)
        parcel.writeStringList(purposes)
        parcel.writeStringList(techniques)
        // The reader uses this count to know how many Variation records to consume before it reads
        // loop.
        parcel.writeInt(variations.size) // Write the size first
        for (variation in variations) {
            variation.writeToParcel(parcel, flags) // Variation should also be Parcelable
        }
        // Every boolean below is written as an int, and the reader turns any non-zero value back
        // into true.
        parcel.writeInt(if (loop) 1 else 0)
        parcel.writeInt(if (cycle) 1 else 0)
        parcel.writeInt(if (ending) 1 else 0)
        parcel.writeInt(fade)
        parcel.writeInt(if (premium) 1 else 0)
        parcel.writeInt(if (exclusive) 1 else 0)
        parcel.writeString(type)
        parcel.writeStringList(options)
        parcel.writeString(description)
        parcel.writeString(haiku)
        parcel.writeString(dateAdded)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isDummyObj) 1 else 0)
        parcel.writeInt(if (isPlaying) 1 else 0)
        parcel.writeInt(selectedVariation)
    }

    /**
     * This reads the fields in the same order writeToParcel wrote them and passes them
     * positionally to the primary constructor. The !! calls rely on the writer never storing a
     * null string or list, which holds because those properties are non-nullable.
     */
    companion object CREATOR : Parcelable.Creator<Sound> {
        override fun createFromParcel(parcel: Parcel): Sound {
            return Sound(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                MutableList(parcel.readInt()) { Variation.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * This supplies the array that the Parcelable framework fills when it unpacks arrays of
         * Sound, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Sound?> {
            return arrayOfNulls(size)
        }
    }


}
