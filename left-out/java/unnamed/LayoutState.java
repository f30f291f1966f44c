/*
 * Parcelable record of a pinned flag, a label and two indexes, written field by field with
 * ParcelWriter header calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LayoutState extends ParcelableBase {
    public static final Parcelable.Creator<LayoutState> CREATOR = new ParcelableCreator(2);
    public final boolean pinned;
    public final String label;
    public final int startIndex;
    public final int endIndex;

    public LayoutState(int i, int i2, String label, boolean pinned) {
        this.pinned = pinned;
        this.label = label;
        // Both indexes are the mapped ordinal minus one, so an ordinal of 1 from CodeMapper or
        // ValueMapper is stored as 0.
        this.startIndex = CodeMapper.toOrdinal(i) - 1;
        this.endIndex = ValueMapper.toOrdinal(i2) - 1;
    }

    @Override // unnamed.ParcelableBase
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginObject must be kept and handed to finishObject after the last
        // field is written.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.pinned ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.startIndex);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.endIndex);
        ParcelWriter.finishObject(parcel, header);
    }
}
