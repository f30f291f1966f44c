/*
 * Looks up the EventTracker through the given context's app component on every call and passes it
 * the event id and parameters unchanged.
 */
package t6;

import android.content.Context;

import unnamed.ComponentManager;
import unnamed.EventTracker;
import unnamed.Invokable;

/**
 * Logs an analytics event through the app's EventTracker.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void track(Context context, int eventId, Invokable parameters) {
        ((EventTracker) ComponentManager.app(context).eventTrackerProvider.get()).trackEvent(eventId, parameters);
    }
}
