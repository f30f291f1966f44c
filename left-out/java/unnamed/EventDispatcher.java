/*
 * Delivers one action to every listener entry, through that entry's handler via
 * HandlerUtils.postOrRun. The CopyOnWriteArrayList is walked as a snapshot, so entries added or
 * removed during a dispatch do not change that pass.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int priority;
    public final SourceKey callback;

    public EventDispatcher(final CopyOnWriteArrayList listeners, final int priority, final SourceKey callback) {
        super();
        this.listeners = listeners;
        this.priority = priority;
        this.callback = callback;
    }

    public void dispatch(final ListenerAction action) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.listeners) {
            Object listener = entry.listener;
            // Each entry gets its own ListenerCall, which pairs the action with that listener.
            ListenerCall call = new ListenerCall(action, 0, listener);
            HandlerUtils.postOrRun(entry.handler, call);
        }
    }
}
