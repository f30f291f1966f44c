package unnamed;

import android.os.Looper;

/**
 * Throws when called off the main thread.
 */
public final class ThreadChecks {
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
