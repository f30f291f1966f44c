/*
 * Describes one story as an immutable value that can be written to a Parcel. copy builds a new
 * Story from an existing one, and a mask decides whether the favourite flag, narrator and
 * sub-variation come from the arguments or from the source. saveSelection stores the chosen
 * selection in shared preferences, then puts the updated copy into StoryCatalog.stories at the
 * position of the story with the same id. equals, hashCode and toString cover every field.
 * writeToParcel fixes the order that the CREATOR's reader must follow.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public final class Story implements Parcelable {
    /**
     * Parcels are read through ModelCreator variant 0, which has to read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Story> CREATOR = new ModelCreator(0);
    public final String related;

    public final boolean loop;

    public final boolean cycle;

    public final boolean premium;

    public final boolean exclusive;

    public final String type;

    public final List options;

    public final String duration;

    public final String description;

    public final String dateAdded;

    public final List<String> tags;

    public final List colors;

    public final String icon;
    public final String name;

    public final String id;

    public final List<NarrationVariation> variations;

    public final List<String> techniques;

    public final List<String> purposes;

    public final String subvariationType;

    /**
     * This flag and the two selection indices below are the only fields copy can replace; every
     * other field carries over from the source story.
     */
    public final boolean isFavorite;

    public final int selectedNarrator;

    public final int selectedSubVariation;

    public Story(String id, String name, List colors, String icon, List tags, List purposes, List techniques, List variations, String related, boolean loop, boolean cycle, boolean premium, boolean exclusive, String type, List options, String duration, String description, String dateAdded, String subvariationType, boolean isFavorite, int selectedNarrator, int selectedSubVariation) {
        this.id = id;
        this.name = name;
        this.colors = colors;
        this.icon = icon;
        this.tags = tags;
        this.purposes = purposes;
        this.techniques = techniques;
        this.variations = variations;
        this.related = related;
        this.loop = loop;
        this.cycle = cycle;
        this.premium = premium;
        this.exclusive = exclusive;
        this.type = type;
        this.options = options;
        this.duration = duration;
        this.description = description;
        this.dateAdded = dateAdded;
        this.subvariationType = subvariationType;
        this.isFavorite = isFavorite;
        this.selectedNarrator = selectedNarrator;
        this.selectedSubVariation = selectedSubVariation;
    }


    /**
     * Every field except the last three comes from story unchanged. Mask bits 524288, 1048576 and
     * 2097152 govern isFavorite, selectedNarrator and selectedSubVariation in turn. saveSelection
     * passes 1048575, which includes 524288 but neither higher bit, so the false it gives for
     * isFavorite is ignored while narrator and sub-variation come from its arguments.
     */
    public static Story copy(Story story, boolean isFavorite, int selectedNarrator, int selectedSubVariation, int mask) {
        String id = story.id;
        String name = story.name;
        List colors = story.colors;
        String icon = story.icon;
        List tags = story.tags;
        List purposes = story.purposes;
        List techniques = story.techniques;
        List variations = story.variations;
        String related = story.related;
        boolean loop = story.loop;
        boolean cycle = story.cycle;
        boolean premium = story.premium;
        boolean exclusive = story.exclusive;
        String type = story.type;
        List options = story.options;
        String duration = story.duration;
        String description = story.description;
        String dateAdded = story.dateAdded;
        String subvariationType = story.subvariationType;
        // Bits set in the mask keep the story's current value
        if ((mask & 524288) != 0) {
            isFavorite = story.isFavorite;
        }
        boolean favorite = isFavorite;
        if ((mask & 1048576) != 0) {
            selectedNarrator = story.selectedNarrator;
        }
        int narrator = selectedNarrator;
        if ((mask & 2097152) != 0) {
            selectedSubVariation = story.selectedSubVariation;
        }
        story.getClass();
        return new Story(id, name, colors, icon, tags, purposes, techniques, variations, related, loop, cycle, premium, exclusive, type, options, duration, description, dateAdded, subvariationType, favorite, narrator, selectedSubVariation);
    }

    /**
     * Requires PreferencesHolder.preferences to be set before the call. The story id goes under
     * selected_narration and the narrator under selected_narrator, each through its own editor
     * with apply(), which updates memory at once and writes to disk in the background.
     * selected_sub_variation is written only when subvariationType matches "level". The updated
     * copy is returned whether or not the catalog holds this id.
     */
    public final Story saveSelection(int narrator, int subVariation) {
        SharedPreferences sharedPreferences = PreferencesHolder.preferences;
        if (sharedPreferences == null) {
            sharedPreferences = null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        String storyId = this.id;
        edit.putString("selected_narration", storyId)
                .apply();
        SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
        if (sharedPreferences2 == null) {
            sharedPreferences2 = null;
        }
        sharedPreferences2.edit().putInt("selected_narrator", narrator)
                .apply();
        if (TextMatcher.matches(this.subvariationType, "level")) {
            SharedPreferences sharedPreferences3 = PreferencesHolder.preferences;
            if (sharedPreferences3 == null) {
                sharedPreferences3 = null;
            }
            sharedPreferences3.edit().putInt("selected_sub_variation", subVariation)
                    .apply();
        }
        // For any other type, the returned copy gets sub-variation 0, and no
        // selected_sub_variation value is written.
        if (!TextMatcher.matches(this.subvariationType, "level")) {
            subVariation = 0;
        }
        Story copy = copy(this, false, narrator, subVariation, 1048575);
        // Linear search for the first catalog entry with this id: index counts the entries
        // skipped, or becomes -1 when the iterator runs out. With ids [a, b, c] and id b it is 1,
        // so entry 1 is replaced; id d leaves the catalog as it was.
        Iterator iterator = StoryCatalog.stories.iterator();
        int index = 0;

        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (ObjectUtils.areEqual(((Story) iterator.next()).id, storyId)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            StoryCatalog.stories.set(index, copy);
        }
        return copy;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares all 22 fields, references through ObjectUtils.areEqual and primitives with !=,
     * returning at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Story)) {
            return false;
        }
        Story story = (Story) obj;
        String otherId = story.id;
        if (!ObjectUtils.areEqual(this.id, otherId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.name, story.name)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.colors, story.colors)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.icon, story.icon)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tags, story.tags)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.purposes, story.purposes)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.techniques, story.techniques)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.variations, story.variations)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.related, story.related)) {
            return false;
        }
        if (this.loop != story.loop) {
            return false;
        }
        if (this.cycle != story.cycle) {
            return false;
        }
        if (this.premium != story.premium) {
            return false;
        }
        if (this.exclusive != story.exclusive) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.type, story.type)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.options, story.options)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.duration, story.duration)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.description, story.description)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.dateAdded, story.dateAdded)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.subvariationType, story.subvariationType)) {
            return false;
        }
        if (this.isFavorite != story.isFavorite) {
            return false;
        }
        if (this.selectedNarrator != story.selectedNarrator) {
            return false;
        }
        return this.selectedSubVariation == story.selectedSubVariation;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals, in the same order, with multiplier 31. Booleans add
        // 1231 for true and 1237 for false, as Boolean.hashCode does. id is dereferenced directly,
        // so it must be non-null here.
        return ((Hashes.addHash(Hashes.addHash(Hashes.addHash(Hashes.addHash(ListHashes.addHash(Hashes.addHash(((((Hashes.addHash(ListHashes.addHash(ListHashes.addHash(ListHashes.addHash(ListHashes.addHash(Hashes.addHash(ListHashes.addHash(Hashes.addHash(this.id.hashCode() * 31, this.name, 31), 31, this.colors), this.icon, 31), 31, this.tags), 31, this.purposes), 31, this.techniques), 31, this.variations), this.related, 31) + (this.loop ? 1231 : 1237)) * 31 + (this.cycle ? 1231 : 1237)) * 31 + (this.premium ? 1231 : 1237)) * 31 + (this.exclusive ? 1231 : 1237)) * 31, this.type, 31), 31, this.options), this.duration, 31), this.description, 31), this.dateAdded, 31), this.subvariationType, 31) + (this.isFavorite ? 1231 : 1237)) * 31 + this.selectedNarrator) * 31 + this.selectedSubVariation;
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, with selectedSubVariation and the closing
        // parenthesis handed to StringBuilderUtil.finish.
        StringBuilder sb = new StringBuilder("Story(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", colors=");
        sb.append(this.colors);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", purposes=");
        sb.append(this.purposes);
        sb.append(", techniques=");
        sb.append(this.techniques);
        sb.append(", variations=");
        sb.append(this.variations);
        sb.append(", related=");
        sb.append(this.related);
        sb.append(", loop=");
        sb.append(this.loop);
        sb.append(", cycle=");
        sb.append(this.cycle);
        sb.append(", premium=");
        sb.append(this.premium);
        sb.append(", exclusive=");
        sb.append(this.exclusive);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", dateAdded=");
        sb.append(this.dateAdded);
        sb.append(", subvariationType=");
        sb.append(this.subvariationType);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", selectedNarrator=");
        sb.append(this.selectedNarrator);
        sb.append(", selectedSubVariation=");
        return StringBuilderUtil.finish(sb, this.selectedSubVariation, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Lists go out through writeStringList, except variations, which is written as a count
        // followed by each element's own writeToParcel, so it must be non-null. Booleans become
        // the ints 1 or 0.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeStringList(this.colors);
        parcel.writeString(this.icon);
        parcel.writeStringList(this.tags);
        parcel.writeStringList(this.purposes);
        parcel.writeStringList(this.techniques);
        parcel.writeInt(this.variations.size());
        for (NarrationVariation narrationVariation : (List<NarrationVariation>) this.variations) {
            narrationVariation.writeToParcel(parcel, i);
        }
        parcel.writeString(this.related);
        parcel.writeInt(this.loop ? 1 : 0);
        parcel.writeInt(this.cycle ? 1 : 0);
        parcel.writeInt(this.premium ? 1 : 0);
        parcel.writeInt(this.exclusive ? 1 : 0);
        parcel.writeString(this.type);
        parcel.writeStringList(this.options);
        parcel.writeString(this.duration);
        parcel.writeString(this.description);
        parcel.writeString(this.dateAdded);
        parcel.writeString(this.subvariationType);
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeInt(this.selectedNarrator);
        parcel.writeInt(this.selectedSubVariation);
    }
}
