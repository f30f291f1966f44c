/*
 * Stand-in for the Google Cast framework's binder that carries a session-manager listener.
 */
package unnamed;

import android.os.Binder;

public final class SessionListenerStub extends Binder {
    public final Object listener;

    public SessionListenerStub(Object listener) {
        this.listener = listener;
    }
}
