/*
 * Contract that schedules work for a TypedHolder and returns its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {

    ScheduledFuture schedule(TypedHolder dispatcher);
}
