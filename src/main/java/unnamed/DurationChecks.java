package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * OkHttp's timeout check: a duration in milliseconds, at most Integer.MAX_VALUE, not negative, and
 * not rounded down to zero from a non-zero value.
 */
public final class DurationChecks {
    private DurationChecks() {
    }

    public static int toMillis(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }
}
