package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Crash reporting's core: when it started, its workers, and the breadcrumbs logged so far.
 */
public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers;
    public final List breadcrumbs = new ArrayList();

    public CrashCore(Workers workers) {
        this.workers = workers;
    }

    /** Crash reporting's workers: executor is a BackgroundExecutor. */
    public static final class Workers {
        public final Object executor;

        public Workers(Object executor) {
            this.executor = executor;
        }
    }
}
