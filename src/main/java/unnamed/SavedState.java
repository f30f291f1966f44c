package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState
extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(5);
    public Parcelable childState;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to the app's loader so the child state's class can still be
        // resolved.
        if (classLoader == null) {
            classLoader = SavedState.class.getClassLoader();
        }
        this.childState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        // Written after the superclass data, matching the read order in the parcel constructor.
        parcel.writeParcelable(this.childState, 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
