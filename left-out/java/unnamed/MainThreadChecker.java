/*
 * Checks that it is called on the main thread with no registered listeners, throwing
 * IllegalStateException off the main thread and the IteratorErrors error when a listener exists.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadChecker {
    public final HashSet listeners = new HashSet<>();

    public final void verifyIdle() {
        Thread mainThread = MainThreadHolder.mainThread;
        if (mainThread == null) {
            // The main thread is looked up once and cached in the shared MainThreadHolder field
            // for later calls.
            MainThreadHolder.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == MainThreadHolder.mainThread) {
            Iterator it = this.listeners.iterator();
            if (!it.hasNext()) {
                return;
            }
            throw IteratorErrors.fromNext(it);
        }
        throw new IllegalStateException("Must be called on the Main thread.");
    }
}
