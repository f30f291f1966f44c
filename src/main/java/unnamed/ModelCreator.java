/*
 * Rebuilds a Story from a Parcel by reading each field in one fixed sequence and passing them all
 * to the Story constructor; newArray supplies typed arrays for Parcelable handling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads a Story back from a Parcel, in the order Story.writeToParcel writes it.
 */
public final class ModelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each read must match the writer's type and position, because one shifted read misaligns
        // every field after it.
        String id = parcel.readString();
        String name = parcel.readString();
        ArrayList<String> colors = parcel.createStringArrayList();
        String icon = parcel.readString();
        ArrayList<String> tags = parcel.createStringArrayList();
        ArrayList<String> purposes = parcel.createStringArrayList();
        ArrayList<String> techniques = parcel.createStringArrayList();
        // The variation count comes before the variations, and NarrationVariation's creator reads
        // each one; a count of 0 gives an empty list.
        int count = parcel.readInt();
        ArrayList<NarrationVariation> variations = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            variations.add(NarrationVariation.CREATOR.createFromParcel(parcel));
        }
        String related = parcel.readString();
        // Booleans travel as ints: any nonzero value reads as true, and 0 reads as false.
        boolean loop = parcel.readInt() != 0;
        boolean cycle = parcel.readInt() != 0;
        boolean premium = parcel.readInt() != 0;
        boolean exclusive = parcel.readInt() != 0;
        String type = parcel.readString();
        ArrayList<String> options = parcel.createStringArrayList();
        String duration = parcel.readString();
        String description = parcel.readString();
        String dateAdded = parcel.readString();
        String subvariationType = parcel.readString();
        boolean isFavorite = parcel.readInt() != 0;
        int selectedNarrator = parcel.readInt();
        int selectedSubVariation = parcel.readInt();
        return new Story(id, name, colors, icon, tags, purposes, techniques, variations, related, loop, cycle, premium,
                exclusive, type, options, duration, description, dateAdded, subvariationType, isFavorite, selectedNarrator,
                selectedSubVariation);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given size, typed as Story so that a Parcel can fill
        // it.
        return new Story[size];
    }
}
