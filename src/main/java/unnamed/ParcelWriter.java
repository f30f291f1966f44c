package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes a binder into a parcel (null as a null binder).
 */
public final class ParcelWriter {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
