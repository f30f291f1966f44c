/*
 * Creates a constraint tracker and decides whether a work spec is eligible and ready.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

public interface WorkSpecHandler{
    ConstraintStream createTracker(final Constraints constraints);

    boolean isEligible(final WorkSpec workSpec);

    boolean isReady(final WorkSpec workSpec);
}
