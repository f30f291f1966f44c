package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of saved view states. Kind 1 (BottomSheetState) is the only kind in the build; kind 2
 * (PlayerSavedState) is left out.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new BottomSheetState(parcel, classLoader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BottomSheetState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BottomSheetState[size];
    }
}
