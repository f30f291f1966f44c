/*
 * Thin wrappers over android.os.Trace async sections: an end call closes the begin with the same
 * name and cookie, so overlapping sections need distinct cookies.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceSections {
    public static void beginSection(int cookie, String name) {
        Trace.beginAsyncSection(name, cookie);
    }

    public static void endSection(int cookie, String name) {
        Trace.endAsyncSection(name, cookie);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
