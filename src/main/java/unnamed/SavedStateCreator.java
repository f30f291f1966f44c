/*
 * Rebuilds saved view states from a parcel, choosing the state class by kind, and makes arrays of
 * that same class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of saved view states, told apart by kind: 1 builds BottomSheetState, 5
 * SavedState, any other PlayerSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Any kind other than 1 or 5, for example 0, falls through to PlayerSavedState.
        switch (this.kind) {
            case 1:
                return new BottomSheetState(parcel, classLoader);
            case 5:
                return new SavedState(parcel, classLoader);
            default:
                return new PlayerSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Passes a null loader to the two-argument form, so both entry points build the same class
        // for a kind.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Keeps the same choice per kind as createFromParcel, so the array type fits the objects
        // it will hold.
        switch (this.kind) {
            case 1:
                return new BottomSheetState[size];
            case 5:
                return new SavedState[size];
            default:
                return new PlayerSavedState[size];
        }
    }
}
