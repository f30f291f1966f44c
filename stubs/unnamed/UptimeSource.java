/* Stand-in for Firebase data transport's monotonic clock (not served). */
package unnamed;

import android.os.SystemClock;

public final class UptimeSource {
    public final int kind;

    public UptimeSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
