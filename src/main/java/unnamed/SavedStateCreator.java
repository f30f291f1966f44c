package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of saved view states, told apart by kind; only kind 2 (PlayerSavedState) is
 * in the build.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new PlayerSavedState(parcel, classLoader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PlayerSavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayerSavedState[size];
    }
}
