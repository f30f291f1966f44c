/*
 * Pure function that picks the next run time. It checks, in order, a schedule override, a backoff,
 * a period and a one-off delay.
 */
package unnamed;

import androidx.work.BackoffPolicy;

public final class RetryTimeCalculator {

    // Computes the time of the next run from the backoff, period and schedule override settings.
    public static long nextRetryTime(boolean backedOff, int attemptCount, BackoffPolicy backoffStrategy, long backoffDelay,
            long lastEnqueueTime, int periodCount, boolean periodic, long initialDelay, long flexDuration,
            long intervalDuration, long scheduleOverride) {
        // An override applies only to periodic work. After the first period, it is pushed to no
        // earlier than lastEnqueueTime + 900000.
        if (scheduleOverride != Long.MAX_VALUE && periodic) {
            if (periodCount != 0) {
                long earliest = lastEnqueueTime + 900000L;
                if (scheduleOverride < earliest) {
                    return earliest;
                }
            }
            return scheduleOverride;
        }
        if (backedOff) {
            long delay;
            if (backoffStrategy == BackoffPolicy.LINEAR) {
                delay = backoffDelay * attemptCount;
            } else {
                // The exponential delay doubles per attempt, so a delay of 10000 at attempt 3
                // gives 40000. Both kinds of delay are capped at 18000000.
                delay = (long) Math.scalb(backoffDelay, attemptCount - 1);
            }
            return lastEnqueueTime + (delay > 18000000L ? 18000000L : delay);
        }
        if (periodic) {
            long next;
            if (periodCount == 0) {
                next = lastEnqueueTime + initialDelay;
            } else {
                next = lastEnqueueTime + intervalDuration;
            }
            // Only the first period is shifted, by the gap between interval and flex; for example,
            // an interval of 3600000 and a flex of 900000 add 2700000.
            if (flexDuration != intervalDuration && periodCount == 0) {
                return intervalDuration - flexDuration + next;
            }
            return next;
        }
        // A one-off run with lastEnqueueTime -1 gives Long.MAX_VALUE.
        if (lastEnqueueTime == -1L) {
            return Long.MAX_VALUE;
        }
        return lastEnqueueTime + initialDelay;
    }
}
