/*
 * Holds one preset's text fields and string lists, built either from a JSON object or from a
 * Parcel, and maps an emoji key to a drawable resource id. The JSON constructor starts from the
 * empty defaults of the primary constructor, then overwrites the strings and appends to the lists.
 * The Parcel path goes through CREATOR into a private constructor that must read values in the
 * same order writeToParcel writes them. The setters are private, but the list getters hand out the
 * live ArrayList objects, so callers can still change their contents.
 */
package app.ixraria.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Hr.mYbYIuLOkDaN

import app.ixraria.R

import app.constants.misc.UAjdKhcVecrRI

import org.json.JSONObject

import q7.rA.WdUq

import w6.Cj.xWNb

import app.analytics.YuxhvahqSUcK

/**
 * Each default arrayListOf() is evaluated per call, so presets built with defaults never share a
 * list. A list the caller passes in is kept by reference, not copied.
 */
class Preset(
    id: String = "",
    title: String = "",
    keywords: ArrayList<String> = arrayListOf(),
    narration: String = "",
    soundscape: String = "",
    colors: ArrayList<String> = arrayListOf(),
    emoji: String = ""
) :
    Parcelable {

    var id: String = id
        private set

    var title: String = title
        private set

    var keywords: ArrayList<String> = keywords
        private set

    var narration: String = narration
        private set

    var soundscape: String = soundscape
        private set

    var colors: ArrayList<String> = colors
        private set

    var emoji: String = emoji
        private set

    /**
     * Delegating to this() first gives fresh empty keywords and colors lists for the loops below
     * to append to. Any missing string key leaves that field as the empty string. A missing or
     * non-array "keywords" or "colors" entry leaves its list empty. The id comes from the key held
     * in UAjdKhcVecrRI.rkvS.
     */
    constructor(json: JSONObject) : this() {
        id = json.optString(UAjdKhcVecrRI.rkvS)
        title = json.optString("title")
        val arrKeywords = json.optJSONArray("keywords")
        if (arrKeywords != null) {
            for (i in 0 until arrKeywords.length()) {
                // Elements are stringified rather than cast, so a numeric element 3 is stored as
                // "3" and a nested object is stored as its JSON text.
                keywords.add(arrKeywords.get(i).toString())
            }
        }
        narration = json.optString("narration")
        // The soundscape key is taken from mYbYIuLOkDaN.zTYOrU rather than a literal.
        soundscape = json.optString(mYbYIuLOkDaN.zTYOrU)
        emoji = json.optString("emoji")

        val arrColors = json.optJSONArray("colors")
        if (arrColors != null) {
            for (i in 0 until arrColors.length()) {
                colors.add(arrColors.get(i).toString())
            }
        }
    }

    override fun toString(): String {
        return "Preset(id='$id', title='$title', keywords=$keywords, narration='$narration', soundscape='$soundscape', colors=$colors)"
    }

    /**
     * Reads the seven values in exactly the order writeToParcel wrote them: id, title, keywords,
     * narration, soundscape, colors, emoji. Swapping any two would put data in the wrong fields or
     * misread the lists. The !! makes a null string or list throw here instead of producing a
     * half-filled preset.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    /**
     * The write order here is the contract for the private Parcel constructor, so any field added
     * or moved must change both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeStringList(keywords)
        parcel.writeString(narration)
        parcel.writeString(soundscape)
        parcel.writeStringList(colors)
        parcel.writeString(emoji)
    }

    /**
     * Returns 0 because only strings and string lists are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Preset> {
            override fun createFromParcel(parcel: Parcel): Preset {
                return Preset(parcel)
            }

            // Returns an array of nulls for the Parcelable machinery to fill.
            override fun newArray(size: Int): Array<Preset?> {
                return arrayOfNulls(size)
            }
        }

        // Maps an emoji key to its drawable resource, or -1 if the key is unknown.
        @JvmStatic
        fun getEmojiDrawableRes(emoji: String): Int {

            // Matching is exact and case-sensitive, and the first matching branch wins. For
            // example, "candle" gives R.drawable.candle, while "Candle" or "" gives -1, so callers
            // must check for -1 before using the result as a resource. "cloudWithLightningAndRain"
            // reuses the cloudwithlightning drawable.
            return when (emoji) {
                "sunflower" -> R.drawable.sunflower
                "saxophone" -> R.drawable.saxophone
                "airplaneArrival" -> R.drawable.airplanearrival
                "stadium" -> R.drawable.stadium
                "chartIncreasing" -> R.drawable.chartincreasing
                "manRunning" -> R.drawable.manrunning
                "astronaut" -> R.drawable.astronaut
                "musicalKeyboard" -> R.drawable.musicalkeyboard
                "controlKnobs" -> R.drawable.controlknobs
                "loveLetter" -> R.drawable.loveletter
                "personGettingMassage" -> R.drawable.persongettingmassage
                "nationalPark" -> R.drawable.nationalpark
                "sunriseOverMountains" -> R.drawable.sunriseovermountains
                "candle" -> R.drawable.candle
                "raisingHands" -> R.drawable.raisinghands
                "church" -> R.drawable.church
                "cloudWithLightning" -> R.drawable.cloudwithlightning
                "railwayCar" -> R.drawable.railwaycar
                "toothbrush" -> R.drawable.toothbrush
                "tornado" -> R.drawable.tornado
                "windFace" -> R.drawable.windface
                "pencil" -> R.drawable.pencil
                "moneyWithWings" -> R.drawable.moneywithwings
                "window" -> R.drawable.window
                // This branch compares against the run-time value of YuxhvahqSUcK.HYWvijTSmg. If
                // that value equals a literal key listed above, the earlier branch is taken
                // instead.
                YuxhvahqSUcK.HYWvijTSmg -> R.drawable.nightwithstars
                "cloudWithLightningAndRain" -> R.drawable.cloudwithlightning
                "flexedBiceps" -> R.drawable.flexedbiceps
                "pottedPlant" -> R.drawable.pottedplant
                "openBook" -> R.drawable.openbook
                "personInBed" -> R.drawable.personinbed
                "cigarette" -> R.drawable.cigarette
                "moneyBag" -> R.drawable.moneybag
                "adhesiveBandage" -> R.drawable.adhesivebandage
                "monorail" -> R.drawable.monorail
                "foldedHands" -> R.drawable.foldedhands
                "mendingHeart" -> R.drawable.mendingheart
                "yawningFace" -> R.drawable.yawningface
                "wineGlass" -> R.drawable.wineglass
                "waterWave" -> R.drawable.waterwave
                "headphone" -> R.drawable.headphone
                "eggplant" -> R.drawable.eggplant
                "faceWithoutMouth" -> R.drawable.facewithoutmouth
                "snowflake" -> R.drawable.snowflake
                "glowingStar" -> R.drawable.glowingstar
                "rightAngerBubble" -> R.drawable.rightangerbubble
                "zzz" -> R.drawable.zzz
                "bird" -> R.drawable.bird
                "fire" -> R.drawable.fire
                "pill" -> R.drawable.pill
                "tent" -> R.drawable.tent
                "wood" -> R.drawable.wood
                "canoe" -> R.drawable.canoe
                "cloud" -> R.drawable.cloud
                "fearfulFace" -> R.drawable.fearfulface
                "manGenie" -> R.drawable.mangenie
                "house" -> R.drawable.house
                "radio" -> R.drawable.radio
                "flagInHole" -> R.drawable.flaginhole
                "sleepingFace" -> R.drawable.sleepingface
                "graduationCap" -> R.drawable.graduationcap
                "revolvingHearts" -> R.drawable.revolvinghearts
                "crescentMoon" -> R.drawable.crescentmoon
                "highVoltage" -> R.drawable.highvoltage
                "broccoli" -> R.drawable.broccoli
                "signOfTheHorns" -> R.drawable.signofthehorns
                "relievedFace" -> R.drawable.relievedface
                "camping" -> R.drawable.camping
                "personMage" -> R.drawable.personmage
                // The key here is the value of WdUq.ZKHUmFY, compared when the when expression
                // runs, so the same first-match rule applies.
                WdUq.ZKHUmFY -> R.drawable.angersymbol
                "telescope" -> R.drawable.telescope
                "dottedLineFace" -> R.drawable.dottedlineface
                "manMage" -> R.drawable.manmage
                "newMoonFace" -> R.drawable.newmoonface
                "sneezingFace" -> R.drawable.sneezingface
                "pregnantPerson" -> R.drawable.pregnantperson
                "microphone" -> R.drawable.microphone
                // The key here comes from xWNb.ztDHuUZMszzOfwV and is matched the same way as the
                // other constant keys.
                xWNb.ztDHuUZMszzOfwV -> R.drawable.fallenleaf
                "musicalNote" -> R.drawable.musicalnote
                "personTakingBath" -> R.drawable.persontakingbath
                "cloudWithRain" -> R.drawable.cloudwithrain
                "personInLotusPosition" -> R.drawable.personinlotusposition
                "levelSlider" -> R.drawable.levelslider
                "heartHands" -> R.drawable.hearthands
                "officeWorker" -> R.drawable.officeworker
                "speakerMediumVolume" -> R.drawable.speakermediumvolume
                else -> -1
            }
        }
    }
}
