/*
 * Holds one preset as an immutable value of seven fields: an id, a title, a keyword list,
 * narration and soundscape strings, a color list and an icon name. The icon name is turned into a
 * drawable resource id by a static lookup, which returns -1 for names it does not know. The object
 * can be written into an Android Parcel, and the static CREATOR rebuilds it on the other side.
 * Equality and hashing take every field into account.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import app.ixraria.R;

import java.util.List;

public final class Preset
        implements Parcelable {

    public final String presetId;
    public final String title;
    /**
     * The raw List must hold only Strings, because writeToParcel passes it to
     * Parcel.writeStringList.
     */
    public final List keywords;
    public final String narration;
    public final String soundscape;
    public final List colors;
    /**
     * A key for resolveDrawableId. It must not be null, because hashCode calls icon.hashCode()
     * directly.
     */
    public final String icon;

    /**
     * Stores each argument as given. The two lists are kept by reference and not copied, so a
     * caller who later changes them also changes this preset and its hash.
     */
    public Preset(String presetId, String title, List keywords, String narration, String soundscape, List colors, String icon) {
        this.presetId = presetId;
        this.title = title;
        this.keywords = keywords;
        this.narration = narration;
        this.soundscape = soundscape;
        this.colors = colors;
        this.icon = icon;
    }

    /**
     * Maps an icon name to a drawable resource id through an exact, case-sensitive string switch.
     * For example, "fire" yields R.drawable.fire, but "Fire" or "" falls to the default and yields
     * -1, so callers must check for -1 before using the id. A null name throws
     * NullPointerException, because a switch on a null String does so.
     */
    public static int resolveDrawableId(String iconName) {
        switch (iconName) {
            case "astronaut":
                return R.drawable.astronaut;

            case "candle":
                return R.drawable.candle;

            case "angerSymbol":
                return R.drawable.angersymbol;

            case "broccoli":
                return R.drawable.broccoli;

            case "cigarette":
                return R.drawable.cigarette;

            case "church":
                return R.drawable.church;

            case "crescentMoon":
                return R.drawable.crescentmoon;

            case "faceWithoutMouth":
                return R.drawable.facewithoutmouth;

            case "fallenLeaf":
                return R.drawable.fallenleaf;

            case "foldedHands":
                return R.drawable.foldedhands;

            case "glowingStar":
                return R.drawable.glowingstar;

            case "headphone":
                return R.drawable.headphone;

            case "heartHands":
                return R.drawable.hearthands;

            case "levelSlider":
                return R.drawable.levelslider;

            case "loveLetter":
                return R.drawable.loveletter;

            case "mendingHeart":
                return R.drawable.mendingheart;

            case "microphone":
                return R.drawable.microphone;

            case "musicalKeyboard":
                return R.drawable.musicalkeyboard;

            case "musicalNote":
                return R.drawable.musicalnote;

            case "pencil":
                return R.drawable.pencil;

            case "telescope":
                return R.drawable.telescope;

            case "yawningFace":
                return R.drawable.yawningface;

            case "zzz":
                return R.drawable.zzz;

            case "speakerMediumVolume":
                return R.drawable.speakermediumvolume;

            case "sleepingFace":
                return R.drawable.sleepingface;

            case "dottedLineFace":
                return R.drawable.dottedlineface;

            case "moneyWithWings":
                return R.drawable.moneywithwings;

            case "nightWithStars":
                return R.drawable.nightwithstars;

            case "personTakingBath":
                return R.drawable.persontakingbath;

            case "sunflower":
                return R.drawable.sunflower;

            case "openBook":
                return R.drawable.openbook;

            case "pill":
                return R.drawable.pill;

            case "sunriseOverMountains":
                return R.drawable.sunriseovermountains;

            case "monorail":
                return R.drawable.monorail;

            case "camping":
                return R.drawable.camping;

            case "personGettingMassage":
                return R.drawable.persongettingmassage;

            case "tent":
                return R.drawable.tent;

            case "manGenie":
                return R.drawable.mangenie;

            case "officeWorker":
                return R.drawable.officeworker;

            case "eggplant":
                return R.drawable.eggplant;

            case "window":
                return R.drawable.window;

            case "pregnantPerson":
                return R.drawable.pregnantperson;

            case "cloudWithRain":
                return R.drawable.cloudwithrain;

            case "windFace":
                return R.drawable.windface;

            case "controlKnobs":
                return R.drawable.controlknobs;

            case "fire":
                return R.drawable.fire;

            case "personMage":
                return R.drawable.personmage;

            case "moneyBag":
                return R.drawable.moneybag;

            // Two different names share one drawable, so this lookup cannot be reversed to recover
            // the icon name from an id.
            case "cloudWithLightning":
            case "cloudWithLightningAndRain":
                return R.drawable.cloudwithlightning;

            case "rightAngerBubble":
                return R.drawable.rightangerbubble;

            case "railwayCar":
                return R.drawable.railwaycar;

            case "wineGlass":
                return R.drawable.wineglass;

            case "manRunning":
                return R.drawable.manrunning;

            case "graduationCap":
                return R.drawable.graduationcap;

            case "personInBed":
                return R.drawable.personinbed;

            case "revolvingHearts":
                return R.drawable.revolvinghearts;

            case "flexedBiceps":
                return R.drawable.flexedbiceps;

            case "signOfTheHorns":
                return R.drawable.signofthehorns;

            case "relievedFace":
                return R.drawable.relievedface;

            case "sneezingFace":
                return R.drawable.sneezingface;

            case "cloud":
                return R.drawable.cloud;

            case "canoe":
                return R.drawable.canoe;

            case "flagInHole":
                return R.drawable.flaginhole;

            case "radio":
                return R.drawable.radio;

            case "stadium":
                return R.drawable.stadium;

            case "raisingHands":
                return R.drawable.raisinghands;

            case "tornado":
                return R.drawable.tornado;

            case "waterWave":
                return R.drawable.waterwave;

            case "bird":
                return R.drawable.bird;

            case "saxophone":
                return R.drawable.saxophone;

            case "adhesiveBandage":
                return R.drawable.adhesivebandage;

            case "pottedPlant":
                return R.drawable.pottedplant;

            case "personInLotusPosition":
                return R.drawable.personinlotusposition;

            case "airplaneArrival":
                return R.drawable.airplanearrival;

            case "chartIncreasing":
                return R.drawable.chartincreasing;

            case "house":
                return R.drawable.house;

            case "toothbrush":
                return R.drawable.toothbrush;

            case "snowflake":
                return R.drawable.snowflake;

            case "nationalPark":
                return R.drawable.nationalpark;

            case "wood":
                return R.drawable.wood;

            case "fearfulFace":
                return R.drawable.fearfulface;

            case "highVoltage":
                return R.drawable.highvoltage;

            case "manMage":
                return R.drawable.manmage;

            case "newMoonFace":
                return R.drawable.newmoonface;

            // -1 is the only result that does not come from R.drawable, and it marks an unknown
            // name.
            default:
                return -1;

        }
    }

    /**
     * Returns 0 because the parcel holds only strings and string lists, with no file descriptors
     * or other special objects.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order: the five strings each as a single value and the two
     * lists as string lists. Because a Parcel is read back in sequence, the reader must read the
     * values in exactly this order and with the matching types, or the fields will come back
     * shifted.
     */
    @Override
    public final void writeToParcel(Parcel dest,
                                    int flags) {
        dest.writeString(presetId);
        dest.writeString(title);
        dest.writeStringList(keywords);
        dest.writeString(narration);
        dest.writeString(soundscape);
        dest.writeStringList(colors);
        dest.writeString(icon);
    }

    /**
     * Compares all seven fields in turn through ObjectUtils.areEqual and returns false at the
     * first one that differs. The instanceof check also returns false for null.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Preset)) {
            return false;
        }
        final Preset o = (Preset) other;
        if (!ObjectUtils.areEqual(presetId, o.presetId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(title, o.title)) {
            return false;
        }
        if (!ObjectUtils.areEqual(keywords, o.keywords)) {
            return false;
        }
        if (!ObjectUtils.areEqual(narration, o.narration)) {
            return false;
        }
        if (!ObjectUtils.areEqual(soundscape, o.soundscape)) {
            return false;
        }
        if (!ObjectUtils.areEqual(colors, o.colors)) {
            return false;
        }
        if (!ObjectUtils.areEqual(icon, o.icon)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the hash from the same seven fields that equals uses, so equal presets get equal
     * hashes. It starts from presetId.hashCode() times 31, folds in title, keywords, narration,
     * soundscape and colors in that order through StringHash.combine and ListHash.combine, and
     * adds icon.hashCode() last. presetId and icon must therefore be non-null, or this throws
     * NullPointerException.
     */
    @Override
    public final int hashCode() {
        int hashCode = ListHash.combine(StringHash.combine(StringHash.combine(ListHash.combine(StringHash.combine(presetId.hashCode() * 31, title, 31), 31, keywords), narration, 31), soundscape, 31), 31, colors);
        return icon.hashCode() + hashCode;
    }

    /**
     * Renders the id, title, keywords, narration, soundscape and colors. The icon is left out of
     * this text, so two presets that print the same may still differ in their icon.
     */
    @Override
    public final String toString() {
        return "Preset(id='" + presetId +
                "', title='" + title +
                "', keywords=" + keywords +
                ", narration='" + narration +
                "', soundscape='" + soundscape +
                "', colors=" + colors +
                ")";
    }

    /**
     * Android finds this public static field by name when it rebuilds a Preset from a Parcel. It
     * therefore has to stay public, static and named CREATOR, and its read order has to match
     * writeToParcel.
     */
    public static final Parcelable.Creator<Preset> CREATOR = new PresetCreator(24);

}
