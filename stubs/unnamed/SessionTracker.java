/*
 * Stand-in for the session-analytics SDK's client that EventTracker reaches under this name (not
 * served): enabled once initialised; the events it is sent are kept in memory, nothing leaves.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class SessionTracker {
    /** The marker of a disabled tracker. */
    public static final Object DISABLED = new Object();

    public Context context;
    public boolean callbacksRegistered;
    public final List<TrackedEvent> sent = new ArrayList<>();

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    public boolean isEnabled() {
        return context != null;
    }

    public synchronized void send(TrackedEvent event) {
        sent.add(event);
    }
}
