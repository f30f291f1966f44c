/*
 * A Parcelable creator shared by two models. createFromParcel rebuilds an object by reading values
 * in exactly the order the model wrote them. newArray makes an array of the type that matches
 * kind. If a read is skipped or swapped, every later value shifts and lands in the wrong field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads a model back from a Parcel in its writeToParcel order: kind 24 a Preset, any other kind
 * (27) a Sound.
 */
public final class PresetCreator implements Parcelable.Creator {
    public final int kind;

    public PresetCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments from left to right, so these seven reads happen in constructor
        // order: string, string, list, string, string, list, string.
        if (kind == 24) {
            return new Preset(parcel.readString(), parcel.readString(), parcel.createStringArrayList(),
                    parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString());
        }
        String id = parcel.readString();
        String name = parcel.readString();
        ArrayList<String> colors = parcel.createStringArrayList();
        String icon = parcel.readString();
        ArrayList<String> tags = parcel.createStringArrayList();
        ArrayList<String> purposes = parcel.createStringArrayList();
        ArrayList<String> techniques = parcel.createStringArrayList();
        // The count comes first, then that many variations, each read from the current parcel
        // position by NarrationVariation's creator. A count of 0 gives an empty list.
        int count = parcel.readInt();
        ArrayList<NarrationVariation> variations = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            variations.add(NarrationVariation.CREATOR.createFromParcel(parcel));
        }
        // Booleans are stored as ints, so any nonzero value reads as true: 1 gives true, 0 gives
        // false.
        boolean loop = parcel.readInt() != 0;
        boolean cycle = parcel.readInt() != 0;
        boolean ending = parcel.readInt() != 0;
        int fade = parcel.readInt();
        boolean premium = parcel.readInt() != 0;
        boolean exclusive = parcel.readInt() != 0;
        String type = parcel.readString();
        ArrayList<String> options = parcel.createStringArrayList();
        String description = parcel.readString();
        String haiku = parcel.readString();
        String dateAdded = parcel.readString();
        boolean isFavorite = parcel.readInt() != 0;
        boolean isDummyObj = parcel.readInt() != 0;
        boolean isPlaying = parcel.readInt() != 0;
        int selectedVariation = parcel.readInt();
        return new Sound(id, name, colors, icon, tags, purposes, techniques, variations, loop, cycle, ending, fade,
                premium, exclusive, type, options, description, haiku, dateAdded, isFavorite, isDummyObj, isPlaying,
                selectedVariation);
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same kind test as createFromParcel, so the array type matches the objects it
        // creates.
        return kind == 24 ? new Preset[size] : new Sound[size];
    }
}
