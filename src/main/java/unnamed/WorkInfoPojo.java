/*
 * Holds one row's values with no behaviour: the constructor copies its seventeen arguments into
 * final fields of the same names, in declaration order, and does no checking or conversion. Once
 * built, the fields cannot be pointed elsewhere.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * One work spec row with its tags and prerequisite ids, as TaskDispatcher's tag query returns it.
 */
public final class WorkInfoPojo {
    public final String id;
    public final WorkInfo.State state;
    public final Data output;
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    /**
     * Constraints here is this package's own type, not an androidx.work import.
     */
    public final Constraints constraints;
    public final int runAttemptCount;
    public final BackoffPolicy backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int generation;
    public final long nextScheduleTimeOverride;
    public final int stopReason;
    /**
     * Both lists are raw List types and are stored by reference, not copied, so whoever built them
     * can still change what this object shows.
     */
    public final List tags;
    public final List prerequisiteIds;

    /**
     * There are no null or range checks; a null id, state or list is kept as it is.
     */
    public WorkInfoPojo(String id, WorkInfo.State state, Data output, long initialDelay, long intervalDuration, long flexDuration, Constraints constraints, int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason, List tags, List prerequisiteIds) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.prerequisiteIds = prerequisiteIds;
    }
}
