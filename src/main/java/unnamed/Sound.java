/*
 * Describes one sound entry as an immutable value that Android can pass in a Parcel. writeToParcel
 * flattens every field in a fixed order, equals and hashCode cover all fields, and copy rebuilds
 * an instance with at most two fields changed. selectVariation ties these to shared state: it
 * saves the selection to SharedPreferences, makes a copy with the new variation and swaps it into
 * SoundCatalog.sounds by id.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

/**
 * Class that holds all the properties associated to a scape
 */
public final class Sound implements Parcelable {

    public final String id;
    public final String name;
    /**
     * Typed as Object but only ever assigned a List by the constructor; the same holds for tags,
     * purposes, techniques, variations and options, and the other methods cast them back.
     */
    public final Object colors;
    public final String icon;
    public final Object tags;
    public final Object purposes;
    public final Object techniques;
    public final Object variations;
    public final boolean loop;
    public final boolean cycle;
    public final boolean ending;
    public final int fade;
    public final boolean premium;
    public final boolean exclusive;
    public final String type;
    public final Object options;
    public final String description;
    public final String haiku;
    public final String dateAdded;
    public final boolean isFavorite;
    public final boolean isDummyObj;
    public final boolean isPlaying;
    /**
     * Index of the chosen variation; selectVariation produces a copy with this replaced.
     */
    public final int selectedVariation;


    public Sound(String id,
                 String name,
                 List colors,
                 String icon,
                 List tags,
                 List purposes,
                 List techniques,
                 List variations,
                 boolean loop,
                 boolean cycle,
                 boolean ending,
                 int fade,
                 boolean premium,
                 boolean exclusive,
                 String type,
                 List options,
                 String description,
                 String haiku,
                 String dateAdded,
                 boolean isFavorite,
                 boolean isDummyObj,
                 boolean isPlaying,
                 int selectedVariation) {
        this.id = id;
        this.name = name;
        // Lists are stored by reference, not copied, so a change to the caller's list is visible
        // through this object.
        this.colors = colors;
        this.icon = icon;
        this.tags = tags;
        this.purposes = purposes;
        this.techniques = techniques;
        this.variations = variations;
        this.loop = loop;
        this.cycle = cycle;
        this.ending = ending;
        this.fade = fade;
        this.premium = premium;
        this.exclusive = exclusive;
        this.type = type;
        this.options = options;
        this.description = description;
        this.haiku = haiku;
        this.dateAdded = dateAdded;
        this.isFavorite = isFavorite;
        this.isDummyObj = isDummyObj;
        this.isPlaying = isPlaying;
        this.selectedVariation = selectedVariation;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A Parcel is read back by position, so the reading side must take these values in exactly
        // this order and with the same types; adding or reordering a field means changing both
        // sides.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeStringList((List) this.colors);
        parcel.writeString(this.icon);
        parcel.writeStringList((List) this.tags);
        parcel.writeStringList((List) this.purposes);
        parcel.writeStringList((List) this.techniques);
        List list = (List) this.variations;
        // Variations are not strings, so they are written as a count followed by each
        // NarrationVariation writing itself; a null variations list throws here.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((NarrationVariation) it.next()).writeToParcel(parcel, flags);
        }
        // Booleans go in as ints, 1 for true and 0 for false.
        parcel.writeInt(this.loop ? 1 : 0);
        parcel.writeInt(this.cycle ? 1 : 0);
        parcel.writeInt(this.ending ? 1 : 0);
        parcel.writeInt(this.fade);
        parcel.writeInt(this.premium ? 1 : 0);
        parcel.writeInt(this.exclusive ? 1 : 0);
        parcel.writeString(this.type);
        parcel.writeStringList((List) this.options);
        parcel.writeString(this.description);
        parcel.writeString(this.haiku);
        parcel.writeString(this.dateAdded);
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeInt(this.isDummyObj ? 1 : 0);
        parcel.writeInt(this.isPlaying ? 1 : 0);
        parcel.writeInt(this.selectedVariation);
    }

    @Override
    public final int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sound)) {
            return false;
        }
        Sound sound = (Sound) obj;
        // Reference fields go through ObjectUtils.areEqual, but variations is compared with its
        // own equals, so it must be non-null on this side.
        if (ObjectUtils.areEqual(this.id, sound.id) && ObjectUtils.areEqual(this.name, sound.name) && ObjectUtils.areEqual(this.colors, sound.colors) && ObjectUtils.areEqual(this.icon, sound.icon) && ObjectUtils.areEqual(this.tags, sound.tags) && ObjectUtils.areEqual(this.purposes, sound.purposes) && ObjectUtils.areEqual(this.techniques, sound.techniques) && this.variations.equals(sound.variations) && this.loop == sound.loop && this.cycle == sound.cycle && this.ending == sound.ending && this.fade == sound.fade && this.premium == sound.premium && this.exclusive == sound.exclusive && ObjectUtils.areEqual(this.type, sound.type) && ObjectUtils.areEqual(this.options, sound.options) && ObjectUtils.areEqual(this.description, sound.description) && ObjectUtils.areEqual(this.haiku, sound.haiku) && ObjectUtils.areEqual(this.dateAdded, sound.dateAdded) && this.isFavorite == sound.isFavorite && this.isDummyObj == sound.isDummyObj && this.isPlaying == sound.isPlaying && this.selectedVariation == sound.selectedVariation) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the usual multiply-by-31 chain in field order over every field that equals
        // compares, with booleans adding 1231 for true and 1237 for false; id, colors, tags,
        // purposes, techniques, variations and options call hashCode directly and must be
        // non-null, while the string fields go through StringJoiner.mixHash.
        int nameHash = StringJoiner.mixHash(this.id.hashCode() * 31, this.name, 31);
        int iconHash = StringJoiner.mixHash((this.colors.hashCode() + nameHash) * 31, this.icon, 31);
        int tagsHash = (this.tags.hashCode() + iconHash) * 31;
        int purposesHash = (this.purposes.hashCode() + tagsHash) * 31;
        int techniquesHash = (this.techniques.hashCode() + purposesHash) * 31;
        int typeHash = StringJoiner.mixHash((((((((this.variations.hashCode() + techniquesHash) * 31
                + (this.loop ? 1231 : 1237)) * 31 + (this.cycle ? 1231 : 1237)) * 31
                + (this.ending ? 1231 : 1237)) * 31 + this.fade) * 31 + (this.premium ? 1231 : 1237)) * 31
                + (this.exclusive ? 1231 : 1237)) * 31, this.type, 31);
        return (((StringJoiner.mixHash(StringJoiner.mixHash(StringJoiner.mixHash((this.options.hashCode() + typeHash) * 31,
                this.description, 31), this.haiku, 31), this.dateAdded, 31) + (this.isFavorite ? 1231 : 1237)) * 31
                + (this.isDummyObj ? 1231 : 1237)) * 31 + (this.isPlaying ? 1231 : 1237)) * 31 + this.selectedVariation;
    }

    @Override
    public final String toString() {
        // String fields are wrapped in single quotes and lists printed with their own toString;
        // the last value and closing parenthesis are appended by StringBuilderUtil.appendClosing.
        StringBuilder sb = new StringBuilder("Sound(id='");
        sb.append(this.id);
        sb.append("', name='");
        sb.append(this.name);
        sb.append("', colors=");
        sb.append(this.colors);
        sb.append(", icon='");
        sb.append(this.icon);
        sb.append("', tags=");
        sb.append(this.tags);
        sb.append(", purposes=");
        sb.append(this.purposes);
        sb.append(", techniques=");
        sb.append(this.techniques);
        sb.append(", variations=");
        sb.append(this.variations);
        sb.append(", loop=");
        sb.append(this.loop);
        sb.append(", cycle=");
        sb.append(this.cycle);
        sb.append(", ending=");
        sb.append(this.ending);
        sb.append(", fade=");
        sb.append(this.fade);
        sb.append(", premium=");
        sb.append(this.premium);
        sb.append(", exclusive=");
        sb.append(this.exclusive);
        sb.append(", type='");
        sb.append(this.type);
        sb.append("', options=");
        sb.append(this.options);
        sb.append(", description='");
        sb.append(this.description);
        sb.append("', haiku='");
        sb.append(this.haiku);
        sb.append("', dateAdded='");
        sb.append(this.dateAdded);
        sb.append("', isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", isDummyObj=");
        sb.append(this.isDummyObj);
        sb.append(", isPlaying=");
        sb.append(this.isPlaying);
        sb.append(", selectedVariation=");
        return StringBuilderUtil.appendClosing(sb, this.selectedVariation, ")");
    }

    public final Sound selectVariation(int i) {
        SharedPreferences sharedPreferences = PreferencesHolder.preferences;
        if (sharedPreferences == null) {
            sharedPreferences = null;
        }
        // PreferencesHolder.preferences must be set before this is called, or edit() throws.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The id is saved every time, but the variation index only when cycle is false; each apply
        // commits to memory at once and writes to disk in the background.
        editor.putString("selected_sound_scape", this.id);
        editor.apply();
        if (!this.cycle) {
            SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
            if (sharedPreferences2 == null) {
                sharedPreferences2 = null;
            }
            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
            editor2.putInt("variation", i);
            editor2.apply();
        }

        // Mask 0x3fffff has bit 0x80000 set and bit 0x400000 clear, so copy keeps the old
        // isFavorite, ignoring the false passed here, and takes i as the new selectedVariation.
        Sound newSound = copy(this, false, i, 0x3fffff);
        int index = -1;
        // Linear search for the first catalog entry with the same id; index stays -1 when none is
        // found.
        Iterator sounds = SoundCatalog.sounds.iterator();
        int counter = 0;
        while (true) {
            if (!sounds.hasNext()) {
                break;
            } else if (ObjectUtils.areEqual(((Sound) sounds.next()).id, this.id)) {
                index = counter;
                break;
            }
            counter++;
        }

        // Without a match the catalog is left alone, yet the new copy is still returned.
        if (index >= 0) {
            SoundCatalog.sounds.set(index, newSound);
        }
        return newSound;
    }


    /**
     * Every field comes from oldSound except two controlled by mask: if bit 0x80000 is set the
     * isFavorite argument is dropped for the old value, and if bit 0x400000 is set the
     * selectedVariation argument is. For example mask 0 applies both arguments and 0x480000 keeps
     * both old values; lists are shared with oldSound, not copied.
     */
    public static Sound copy(Sound oldSound, boolean isFavorite, int selectedVariation, int mask) {
        String id = oldSound.id;
        String name = oldSound.name;
        Object colors = oldSound.colors;
        String icon = oldSound.icon;
        Object tags = oldSound.tags;
        Object purposes = oldSound.purposes;
        Object techniques = oldSound.techniques;
        Object variations = oldSound.variations;
        boolean loop = oldSound.loop;
        boolean cycle = oldSound.cycle;
        boolean ending = oldSound.ending;
        int fade = oldSound.fade;
        boolean premium = oldSound.premium;
        boolean exclusive = oldSound.exclusive;
        String type = oldSound.type;
        Object options = oldSound.options;
        String description = oldSound.description;
        String haiku = oldSound.haiku;
        String dateAdded = oldSound.dateAdded;
        if ((mask & 0x80000) != 0) {
            isFavorite = oldSound.isFavorite;
        }
        boolean isDummyObj = oldSound.isDummyObj;
        boolean isPlaying = oldSound.isPlaying;
        if ((mask & 0x400000) != 0) {
            selectedVariation = oldSound.selectedVariation;
        }
        oldSound.getClass();

        return new Sound(
                id,
                name,
                (List) colors,
                icon,
                (List) tags,
                (List) purposes,
                (List) techniques,
                (List) variations,
                loop,
                cycle,
                ending,
                fade,
                premium,
                exclusive,
                type,
                (List) options,
                description,
                haiku,
                dateAdded,
                isFavorite,
                isDummyObj,
                isPlaying,
                selectedVariation);
    }

    /**
     * Android locates this static CREATOR field by name when reading a Sound from a Parcel.
     */
    public static final Parcelable.Creator<Sound> CREATOR = new PresetCreator(27);
}
