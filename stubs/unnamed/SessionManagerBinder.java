/*
 * Stand-in for the Google Cast framework's session-manager binder (Cast is not served). It keeps the
 * registered listener binders and answers the cast state "no devices available" (1).
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class SessionManagerBinder {
    public final List<IBinder> listeners = new ArrayList<>();

    public Parcel obtainData() {
        return Parcel.obtain();
    }

    /** Codes 4 and 2 add a listener binder, 5 and 3 remove it. */
    public void transactOneway(Parcel data, int code) throws RemoteException {
        data.setDataPosition(0);
        IBinder binder = data.readStrongBinder();
        data.recycle();
        if (code == 4 || code == 2) {
            listeners.add(binder);
        } else if (code == 5 || code == 3) {
            listeners.remove(binder);
        }
    }

    /** Code 8 asks for the cast state. */
    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        data.recycle();
        Parcel reply = Parcel.obtain();
        reply.writeInt(code == 8 ? 1 : 0);
        reply.setDataPosition(0);
        return reply;
    }
}
