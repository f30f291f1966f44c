/*
 * Client-side binder proxy for the support-library media session interface. Each remote call
 * obtains a request and a reply parcel, writes the interface token, adds any callback binder,
 * sends a fixed transaction code to the remote binder and then calls readException on the reply.
 * Both parcels are recycled in a finally block. Only D reads a payload back; J and o0 do no
 * transaction.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.IMediaSession;
import android.support.v4.media.session.PlaybackStateCompat;

public final class MediaSessionProxy implements IMediaSession
{
    /**
     * The binder every transaction is sent to, also handed out by asBinder.
     */
    public IBinder remote;

    /**
     * Sends code 28 with no arguments; the reply holds an int flag after the exception header,
     * where zero yields null and any other value means a parcelled PlaybackStateCompat follows.
     */
    @Override
    public final PlaybackStateCompat D() throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        PlaybackStateCompat result;
        try {
            // The token is written first so the receiving stub can check the caller uses the same
            // interface descriptor before reading arguments.
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(28, data, reply, 0)) {
                final int ignored = android.support.v4.media.session.e.e;
            }
            // Rethrows an exception the remote side wrote into the reply, so it must run before
            // the payload is read.
            reply.readException();
            PlaybackStateCompat state;
            if (reply.readInt() != 0) {
                state = PlaybackStateCompat.CREATOR.createFromParcel(reply);
            }
            else {
                state = null;
            }
            result = state;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public final void S(final SessionCallback callback) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // The cast requires the callback to be a CallbackBinder, otherwise a
            // ClassCastException is thrown before any transaction; the binder lets the remote side
            // call back into this process.
            data.writeStrongBinder((CallbackBinder)callback);
            if (!this.remote.transact(4, data, reply, 0)) {
                final int ignored = android.support.v4.media.session.e.e;
            }
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void Z() throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(13, data, reply, 0)) {
                final int ignored = android.support.v4.media.session.e.e;
            }
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final PendingIntent J() {
        throw null;
    }

    @Override
    public final MediaMetadataCompat o0() {
        throw null;
    }

    @Override
    public final void j() throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(18, data, reply, 0)) {
                final int ignored = android.support.v4.media.session.e.e;
            }
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void j0(final SessionCallback callback) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            data.writeStrongBinder((CallbackBinder)callback);
            if (!this.remote.transact(3, data, reply, 0)) {
                final int ignored = android.support.v4.media.session.e.e;
            }
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void stop() throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (!this.remote.transact(19, data, reply, 0)) {
                final int ignored = android.support.v4.media.session.e.e;
            }
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
}
