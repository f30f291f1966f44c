/*
 * Models one named media entry with a download URL, UI state (selected, playing, downloading,
 * download id, progress) and a tree of child entries of the same type. A JSON constructor builds
 * the tree recursively from "variations" arrays. The Parcelable pair writes and reads every field
 * in one fixed order, recursing into children. Equality and hashing cover every field, including
 * the playback and download state that setSelected and resetPlaybackState change.
 */
package app.ixraria.model

import android.os.Parcel
import android.os.Parcelable
import androidx.coordinatorlayout.widget.BXY.iMBpfigbK
import org.json.JSONObject
import text.StringUtils

/**
 * Every field is mutable, so any list of children holds the same instances that callers change
 * through setSelected or resetPlaybackState.
 */
class Variation(
    private var name: String,
    private var filename: String,
    private var url: String,
    private var isSelected: Boolean,
    private var isPlaying: Boolean,
    private var isDownloading: Boolean,
    private var downloadId: Long,
    private var progress: Int,
    private var variations: MutableList<Variation>
) : Parcelable {

    /**
     * Starts from the same idle download state that resetPlaybackState restores (id -1, progress
     * 0); missing JSON keys leave the strings empty.
     */
    constructor(jsonObject: JSONObject) : this( "", "", "", false, false, false, -1, 0, mutableListOf()) {
        name = jsonObject.optString("name")
        filename = jsonObject.optString("filename")
        url = jsonObject.optString("url")

        if (jsonObject.has("variations")) {
            // A "variations" key whose value is not an array gives null here, so listCount is 0
            // and no children are added.
            val jsonArray = jsonObject.optJSONArray("variations")
            val listCount = jsonArray?.length() ?: 0
            for (i in 0 until listCount) {
                // Each element is turned back into text and parsed again, so an element that is
                // not a JSON object throws JSONException. Nested arrays recurse to any depth.
                val variation = Variation(JSONObject(jsonArray?.get(i).toString()))
                variations.add(variation)
            }
        }
    }

    fun getFileNameWithExt(): String {
        // Derived from the URL, not from the stored filename field, so the two can differ.
        return StringUtils.lastPathSegment(this.url)
    }

    fun getFilename(): String {
        return filename
    }

    fun getName(): String {
        return name
    }

    fun getUrl(): String {
        return url
    }
    fun getVariations(): List<Variation> {
        // Returns the backing mutable list itself rather than a copy.
        return variations
    }

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    /**
     * Clears only the transient state and keeps selection, which changes equals and hashCode for
     * this instance.
     */
    fun resetPlaybackState() {
        isPlaying = false
        isDownloading = false
        downloadId = -1
        progress = 0
    }

    // Nested variations are stored as a count followed by each entry
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt(),
        MutableList(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Order must match the private Parcel constructor field for field. Booleans go out as 1 or 0
     * ints, and each child is written recursively after the count with the same flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(filename)
        parcel.writeString(url)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isPlaying) 1 else 0)
        parcel.writeInt(if (isDownloading) 1 else 0)
        parcel.writeLong(downloadId)
        parcel.writeInt(progress)
        parcel.writeInt(variations.size)
        for (variation in variations) {
            variation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the transient download state as well, so an entry that has started downloading no
     * longer equals its freshly parsed copy. Children are compared by list equality, which
     * recurses into their equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Variation) return false
        if (name != other.name) return false
        if (filename != other.filename) return false
        if (url != other.url) return false
        if (isSelected != other.isSelected) return false
        if (isPlaying != other.isPlaying) return false
        if (isDownloading != other.isDownloading) return false
        if (downloadId != other.downloadId) return false
        if (progress != other.progress) return false
        if (variations != other.variations) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with multiplier 31. For example, two entries
        // differing only in isPlaying differ by 31^4 times 1 in the final sum.
        var result = name.hashCode()
        result = 31 * result + filename.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isPlaying) 1 else 0)
        result = 31 * result + (if (isDownloading) 1 else 0)
        result = 31 * result + downloadId.hashCode()
        result = 31 * result + progress
        result = 31 * result + variations.hashCode()
        return result
    }

    /**
     * Naming the companion CREATOR gives Variation the static CREATOR field that Parcelable
     * requires. The Parcel constructor also calls it to rebuild each child.
     */
    companion object CREATOR : Parcelable.Creator<Variation> {
        override fun createFromParcel(parcel: Parcel): Variation {
            return Variation(parcel)
        }

        override fun newArray(size: Int): Array<Variation?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // The text between the url value and isSelected comes from an external field, not from a
        // literal.
        return "Variation(name='$name', filename='$filename', url='$url${iMBpfigbK.ulYHxEL}$isSelected, isPlaying=$isPlaying, isDownloading=$isDownloading, downloadId=$downloadId, progress=$progress, variations=$variations, fileNameWithExt='${getFileNameWithExt()}')"
    }
}
