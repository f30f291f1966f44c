/*
 * Stand-in for Firebase data transport's creation-context factory (not served): it holds the
 * context and its two clocks; nothing is sent.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory {
    public final Context context;
    public final TimeSource wallClock;
    public final UptimeSource monotonicClock;

    public ContextFactory(Context context, TimeSource wallClock, UptimeSource monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
