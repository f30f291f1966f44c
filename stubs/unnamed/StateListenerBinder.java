/*
 * Stand-in for the Google Cast framework's binder that carries a cast-state listener.
 */
package unnamed;

import android.os.Binder;

public final class StateListenerBinder extends Binder {
    public final StateListener listener;

    public StateListenerBinder(StateListener listener) {
        this.listener = listener;
    }
}
