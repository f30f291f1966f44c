/*
 * Each instance is a node of a tree: a name, filename and url, plus a list of child variations
 * that may nest further. getId returns the filename and getPath the url, while fileName keeps only
 * the url's text after its last slash. Parceling writes the three strings, then the child count,
 * then each child the same way; CREATOR reads in that order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One playable file of a story or sound (a narrator, a sound variation), with its own nested
 * variations (a narrator's levels). Read from the catalog JSON's "variations" entries: name,
 * filename, url, variations.
 */
public final class NarrationVariation implements Parcelable {
    public final String name;
    public final String filename;
    public final String url;
    public final List<NarrationVariation> subVariations;

    public NarrationVariation(String name, String filename, String url, List<NarrationVariation> subVariations) {
        this.name = name;
        this.filename = filename;
        this.url = url;
        this.subVariations = subVariations;
    }

    public final String getId() {
        return filename;
    }

    public final String getPath() {
        return url;
    }

    /** The name a downloaded copy is saved under: the url's last path segment. */
    public final String fileName() {
        // For "a/b/c.mp3" lastIndexOf gives 3 and the result is "c.mp3"; with no slash,
        // lastIndexOf gives -1 and the whole url comes back.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /** The nested variations go out as a count followed by each entry. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(filename);
        parcel.writeString(url);
        // subVariations must not be null, because size() is called on it.
        parcel.writeInt(subVariations.size());
        for (NarrationVariation variation : subVariations) {
            // Children are written directly, with no class header, which is why createFromParcel
            // can read each one back by calling itself.
            variation.writeToParcel(parcel, flags);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NarrationVariation)) {
            return false;
        }
        NarrationVariation o = (NarrationVariation) other;
        // The lists compare element by element in order, so the same children in another order
        // make the variations unequal.
        return ObjectUtils.areEqual(name, o.name) && ObjectUtils.areEqual(filename, o.filename)
                && ObjectUtils.areEqual(url, o.url) && subVariations.equals(o.subVariations);
    }

    @Override
    public final int hashCode() {
        // Uses the same four values as equals, so equal variations hash alike.
        return java.util.Objects.hash(name, filename, url, subVariations);
    }

    @Override
    public final String toString() {
        return "NarrationVariation(name=" + name + ", filename=" + filename + ", url=" + url + ", subVariations=" + subVariations + ")";
    }

    public static final Parcelable.Creator<NarrationVariation> CREATOR = new Parcelable.Creator<NarrationVariation>() {
        @Override
        public NarrationVariation createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            String filename = parcel.readString();
            String url = parcel.readString();
            int count = parcel.readInt();
            ArrayList<NarrationVariation> subVariations = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                subVariations.add(createFromParcel(parcel));
            }
            return new NarrationVariation(name, filename, url, subVariations);
        }

        @Override
        public NarrationVariation[] newArray(int size) {
            return new NarrationVariation[size];
        }
    };
}
