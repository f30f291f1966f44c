/*
 * Saved view state that adds one boolean flag to the superstate, written as the int 1 or 0 after
 * the parent's data. The parcel constructor reads it back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class PlayerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<PlayerSavedState> CREATOR = new SavedStateCreator(2);
    public boolean enabled;

    public PlayerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Must be read after super so the order matches writeToParcel; any stored value other than
        // 1 reads as false.
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public PlayerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
