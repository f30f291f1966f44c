/*
 * Holds one story entry built from a JSON object, passes it between Android components as a
 * Parcelable, and remembers the user's narrator and sub-variation choice in
 * AppSettings.preferences. The JSON constructor fills the fields and then restores the saved
 * narrator and sub-variation indices when the stored selected_narration id matches this story.
 * saveSelection writes those same keys back. writeToParcel and CREATOR must handle the fields in
 * one identical order, with variations sent as a count followed by each Variation. equals and
 * hashCode cover the same 24 fields, and copy builds a new Story that shares the list instances.
 */
package app.ixraria.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.edit
import org.json.JSONObject
import s2.Mo.uzzvyq
import vc.AppSettings
import xc.dh.kYeOppkYjTa

/**
 * The defaults make Story() an empty object that the JSON constructor then fills. premium and
 * exclusive default to true here, but the JSON path sets them to false when their keys are absent.
 */
class Story(
    var id: String = "",
    var name: String = "",
    private var colors: MutableList<String> = mutableListOf(),
    var icon:String = "",
    var tags:MutableList<String> = mutableListOf(),
    val purposes: MutableList<String> = mutableListOf(),
    val techniques: MutableList<String> = mutableListOf(),
    var variations : MutableList<Variation> = mutableListOf(),
    private var related:String ="",
    private var loop :Boolean = false,
    var cycle:Boolean = false,
    private var premium :Boolean=true,
    private var exclusive :Boolean=true,
    private var type : String ="",
    private var options : MutableList<String> = mutableListOf(),
    var duration : String="",
    var description : String="",
    var dateAdded : String="",
    private var subvariationType : String = "",
    var isFavorite : Boolean = false,
    var isDummyObj : Boolean = false,
    private var isPlaying : Boolean = false,

    var selectedNarrator :Int = 0,
    var selectedSubVariation:Int=0
    ): Parcelable {
    /**
     * True when subvariationType contains the substring level anywhere, so "level" and
     * "multi_level" both qualify and an empty type does not. It decides whether
     * selectedSubVariation is restored in the constructor and stored in saveSelection.
     */
    val isSubVariationLevel: Boolean
        get(){
        return subvariationType.contains("level")
        }
    constructor(obj: JSONObject) : this() {

        // optString yields an empty string when a key is missing, so these fields never end up
        // null.
        this.id = obj.optString("id")
        this.name = obj.optString("name")
        this.icon = obj.optString("icon")
        // A missing array leaves the list empty. Each element is turned into text, so a number 3
        // is stored as "3". The lists start empty because this() created fresh ones.
        obj.optJSONArray("colors")?.let { colorsArray ->

            for (i in 0 until colorsArray.length()) {
                this.colors.add(colorsArray.get(i).toString())
            }
        }
        obj.optJSONArray("tags")?.let { tagsArray ->
            for (i in 0 until tagsArray.length()) {
                this.tags.add(tagsArray.get(i).toString())
            }
        }
        obj.optJSONArray("purposes")?.let { tagsArray ->
            for (i in 0 until tagsArray.length()) {
                this.purposes.add(tagsArray.get(i).toString())
            }
        }

        obj.optJSONArray("techniques")?.let { tagsArray ->
            for (i in 0 until tagsArray.length()) {
                this.techniques.add(tagsArray.get(i).toString())
            }
        }
        obj.optJSONArray("variations")?.let { arr ->
            for (i in 0 until arr.length()) {

                // Each element is rendered to text and parsed again as a JSONObject. An element
                // that is not an object makes JSONObject throw, which aborts the whole
                // constructor.
                this.variations.add(Variation(JSONObject(arr.get(i).toString())))
            }
        }
        this.related = obj.optString("related")

        // optBoolean returns false for a missing key, so a JSON object without premium gives
        // premium = false even though the primary constructor defaults it to true.
        this.loop = obj.optBoolean("loop")
        this.cycle = obj.optBoolean("cycle")
        this.premium = obj.optBoolean("premium")
        this.exclusive = obj.optBoolean("exclusive")


        this.type = obj.optString("type")
        obj.optJSONArray("options")?.let { arr ->
            for (i in 0 until arr.length()) {

                this.options.add(arr.get(i).toString())
            }
        }

         this.duration  = obj.optString("duration")
         this.description = obj.optString("description")
         this.dateAdded = obj.optString("dateAdded")
        this.subvariationType = obj.optString("subvariationType")
        // Restore the saved narrator choice if this story is the selected one
        if(AppSettings.preferences.getString("selected_narration" , "mindfulness_meditation") ?: "mindfulness_meditation" == this.id)
        {
            // Reached only when the stored selected_narration id equals this story's id. If
            // nothing is stored, the fallback id mindfulness_meditation is compared instead.
            // Otherwise selectedNarrator keeps its default of 0.
            this.selectedNarrator = AppSettings.preferences.getInt("selected_narrator" , 0)
            if(this.isSubVariationLevel)
            {
                // Restored only for level-type stories, which matches the condition saveSelection
                // uses when it writes this key.
                this.selectedSubVariation = AppSettings.preferences.getInt("selected_sub_variation" ,0)
            }
        }

    }

    /**
     * Records this story as the selected one and stores the narrator index. It also stores the
     * sub-variation index, but only for level-type stories. Each edit block is a separate
     * preferences transaction, so the three keys are saved one after another rather than together.
     */
    fun saveSelection(narrator:Int = 0 , variation:Int = 0)
    {
        AppSettings.preferences.edit{
            // The id is written so that the JSON constructor can later recognise this story and
            // restore the indices saved below.
            this.putString("selected_narration" , this@Story.id)
        }
        this.selectedNarrator = narrator
        AppSettings.preferences.edit{
            this.putInt("selected_narrator" , this@Story.selectedNarrator)
        }
        // For a non-level story, the variation argument is ignored, and both the field and the
        // stored selected_sub_variation value stay as they were.
        if(this.isSubVariationLevel)
        {
            this.selectedSubVariation = variation
            AppSettings.preferences.edit {
                this.putInt("selected_sub_variation" , this@Story.selectedSubVariation)
            }
        }
    }

    /**
     * One-way flag: nothing in this class clears isPlaying except building a new object through
     * copy or a parcel.
     */
    fun markPlaying()
    {
        this.isPlaying = true
    }

    /**
     * Like markPlaying, this only sets the flag. isDummyObj can also be set directly because it is
     * a public var.
     */
    fun markDummy()
    {
        this.isDummyObj = true
    }
    /**
     * The write order here is the contract that createFromParcel reads back field by field.
     * Adding, removing or reordering a field on one side only would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeStringList(colors)
        parcel.writeString(icon)
        parcel.writeStringList(tags)
        parcel.writeStringList(purposes)
        parcel.writeStringList(techniques)
        // The count goes first so the reader knows how many Variation records follow. Each record
        // is written by Variation itself and must be read back by Variation.CREATOR.
        parcel.writeInt(variations.size)
        variations.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(related)
        // Booleans travel as ints, 1 for true and 0 for false, and are read back with != 0.
        parcel.writeInt(if (loop) 1 else 0)
        parcel.writeInt(if (cycle) 1 else 0)
        parcel.writeInt(if (premium) 1 else 0)
        parcel.writeInt(if (exclusive) 1 else 0)
        parcel.writeString(type)
        parcel.writeStringList(options)
        parcel.writeString(duration)
        parcel.writeString(description)
        parcel.writeString(dateAdded)
        parcel.writeString(subvariationType)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isDummyObj) 1 else 0)
        parcel.writeInt(if (isPlaying) 1 else 0)

        parcel.writeInt(selectedNarrator)
        parcel.writeInt(selectedSubVariation)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a Story through the primary constructor, with any field overridable by name. The
     * list defaults are the same instances as this object's lists, so adding to copy().tags also
     * changes this.tags unless a new list is passed.
     */
    fun copy(
        id: String = this.id,
        name: String = this.name,
        colors: MutableList<String> = this.colors,
        icon: String = this.icon,
        tags: MutableList<String> = this.tags,
        purposes: MutableList<String> = this.purposes,
        techniques: MutableList<String> = this.techniques,
        variations: MutableList<Variation> = this.variations,
        related: String = this.related,
        loop: Boolean = this.loop,
        cycle: Boolean = this.cycle,
        premium: Boolean = this.premium,
        exclusive: Boolean = this.exclusive,
        type: String = this.type,
        options: MutableList<String> = this.options,
        duration: String = this.duration,
        description: String = this.description,
        dateAdded: String = this.dateAdded,
        subvariationType: String = this.subvariationType,
        isFavorite: Boolean = this.isFavorite,
        isDummyObj: Boolean = this.isDummyObj,
        isPlaying: Boolean = this.isPlaying,
        selectedNarrator: Int = this.selectedNarrator,
        selectedSubVariation: Int = this.selectedSubVariation
    ): Story = Story(
        id,
        name,
        colors,
        icon,
        tags,
        purposes,
        techniques,
        variations,
        related,
        loop,
        cycle,
        premium,
        exclusive,
        type,
        options,
        duration,
        description,
        dateAdded,
        subvariationType,
        isFavorite,
        isDummyObj,
        isPlaying,
        selectedNarrator,
        selectedSubVariation
    )

    /**
     * Compares all 24 fields one by one and returns false at the first difference. Lists compare
     * by content, so two stories with equal tags in the same order still match.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                return true
            }

            other !is Story -> {
                return false
            }
        }

        // After the when above, other is smart-cast to Story, which gives access to its private
        // fields such as colors and isPlaying.
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (colors != other.colors) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (tags != other.tags) {
            return false
        }
        if (purposes != other.purposes) {
            return false
        }
        if (techniques != other.techniques) {
            return false
        }
        if (variations != other.variations) {
            return false
        }
        if (related != other.related) {
            return false
        }
        if (loop != other.loop) {
            return false
        }
        if (cycle != other.cycle) {
            return false
        }
        if (premium != other.premium) {
            return false
        }
        if (exclusive != other.exclusive) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (options != other.options) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (dateAdded != other.dateAdded) {
            return false
        }
        if (subvariationType != other.subvariationType) {
            return false
        }
        if (isFavorite != other.isFavorite) {
            return false
        }
        if (isDummyObj != other.isDummyObj) {
            return false
        }
        if (isPlaying != other.isPlaying) {
            return false
        }
        if (selectedNarrator != other.selectedNarrator) {
            return false
        }
        if (selectedSubVariation != other.selectedSubVariation) {
            return false
        }

        return true
    }

    /**
     * Folds the same fields that equals compares into a base-31 polynomial, so equal stories
     * always hash alike. For example, id hash 2 and name hash 5 give 31 × 2 + 5 = 67 before the
     * next field is added. Booleans add 1 or 0.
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
        result = 31 * result + related.hashCode()
        result = 31 * result + (if (loop) 1 else 0)
        result = 31 * result + (if (cycle) 1 else 0)
        result = 31 * result + (if (premium) 1 else 0)
        result = 31 * result + (if (exclusive) 1 else 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + subvariationType.hashCode()
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (if (isDummyObj) 1 else 0)
        result = 31 * result + (if (isPlaying) 1 else 0)
        result = 31 * result + selectedNarrator
        result = 31 * result + selectedSubVariation
        return result
    }

    /**
     * Lists every field in order. The separators around name and related come from constants held
     * in other objects rather than from literals here.
     */
    override fun toString(): String {
        return "Story(id=$id" +
                uzzvyq.fhAhjdfTDbj + "$name, " +
                "colors=$colors," +
                " icon=$icon," +
                " tags=$tags," +
                " purposes=$purposes," +
                " techniques=$techniques," +
                " variations=$variations" +
                kYeOppkYjTa.nyHiNPuchqtK + "$related," +
                " loop=$loop, " +
                "cycle=$cycle," +
                " premium=$premium," +
                " exclusive=$exclusive," +
                " type=$type," +
                " options=$options, " +
                "duration=$duration," +
                " description=$description," +
                " dateAdded=$dateAdded," +
                " subvariationType=$subvariationType," +
                " isFavorite=$isFavorite," +
                " isDummyObj=$isDummyObj," +
                " isPlaying=$isPlaying," +
                " selectedNarrator=$selectedNarrator," +
                " selectedSubVariation=$selectedSubVariation)"
    }

    /**
     * Serves as the Parcelable.Creator that the platform looks up to rebuild Story objects from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            // Arguments are evaluated left to right, which consumes the parcel in the exact order
            // writeToParcel produced. MutableList(n) calls Variation.CREATOR n times in sequence.
            // The !! calls throw if a string or list slot holds null, which cannot happen for
            // parcels written by writeToParcel because those fields are non-null.
            return Story(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                MutableList(parcel.readInt()){Variation.CREATOR.createFromParcel(parcel)},
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() , parcel.readInt() )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the caller populates.
         */
        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }

    }

}
