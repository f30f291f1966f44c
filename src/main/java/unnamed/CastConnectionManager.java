/*
 * Tracks a Cast connection for one context. The constructor looks up a CastContext through a lazy
 * value, then in three separate steps registers a cast-state listener over the session manager's
 * binder, adds a session listener, and stores the current session if it is a CastSession; each
 * step is skipped when no context is available. isConnected asks the same binder for the cast
 * state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

public final class CastConnectionManager {
   public final Context context;
   public final EventTracker castOptions;
   public final LazyValue sessionLazy;
   public final String namespace;
   public final StateListener stateListeners;
   public final MultiTypeHolder sessionListener;
   public CastSession castSession;

   public CastConnectionManager(Context context, EventTracker castOptions) {
      this.context = context;
      this.castOptions = castOptions;
      // getSession reads this lazy value, so it must be set before the registration steps below
      // call getSession.
      this.sessionLazy = new LazyValue(new MultiTypeListener(2, this));
      this.namespace = "urn:x-cast:example.player";
      this.stateListeners = new StateListener(7);
      this.sessionListener = new MultiTypeHolder(17, this);
      CastContext castContext = this.getSession();
      if (castContext != null) {
         ThreadChecks.checkMainThread();
         SessionManager manager = castContext.sessionManager;

         // A RemoteException here is only logged; construction goes on and the next steps still
         // run.
         try {
            SessionManagerBinder binder = manager.binder;
            StateListenerBinder stub = new StateListenerBinder(this.stateListeners);
            Parcel data = binder.obtainData();
            ParcelWriter.writeBinder(data, stub);
            binder.transactOneway(data, 4);
         } catch (RemoteException e) {
            Object[] args = new Object[]{"addCastStateListener", SessionManagerInterface.class.getSimpleName()};
            SessionManager.LOG.debug("Unable to call %s on %s.", args);
         }
      }

      castContext = this.getSession();
      if (castContext != null) {
         ThreadChecks.checkMainThread();
         SessionManager manager = castContext.sessionManager;
         if (manager != null) {
            manager.addSessionManagerListener(this.sessionListener);
         }
      }

      castContext = this.getSession();
      // castSession stays null when there is no context, no manager, or a current session of
      // another type.
      CastSession session = null;
      if (castContext != null) {
         ThreadChecks.checkMainThread();
         SessionManager manager = castContext.sessionManager;
         if (manager != null) {
            ThreadChecks.checkMainThread();
            Session current = manager.getCurrentSession();
            if (current != null && current instanceof CastSession) {
               session = (CastSession)current;
            }
         }
      }

      this.castSession = session;
   }

   public final CastContext getSession() {
      return (CastContext)this.sessionLazy.getValue();
   }

   public final boolean isConnected() {
      CastContext castContext = this.getSession();
      if (castContext != null) {
         ThreadChecks.checkMainThread();
         SessionManager manager = castContext.sessionManager;

         int castState;
         try {
            SessionManagerBinder binder = manager.binder;
            // The reply of transaction 8 is read as the cast state, and the reply parcel is
            // recycled after reading.
            Parcel reply = binder.transactForReply(binder.obtainData(), 8);
            castState = reply.readInt();
            reply.recycle();
         } catch (RemoteException e) {
            Object[] args = new Object[]{"addCastStateListener", SessionManagerInterface.class.getSimpleName()};
            SessionManager.LOG.debug("Unable to call %s on %s.", args);
            // A failed call counts as state 1, which is not 4, so the method reports not
            // connected.
            castState = 1;
         }

         // Cast state 4 means a device is connected.
         if (castState == 4) {
            return true;
         }
      }

      // Also reached when no CastContext is available.
      return false;
   }
}
