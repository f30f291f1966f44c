/*
 * Stand-in for Firebase Crashlytics (not served), under the names the app reaches it by: its core
 * keeps the logged messages and recorded errors in memory; its workers run each task at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public final Core core = new Core();

    public static CrashReporter instance() {
        return INSTANCE;
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Crash reporting's core: its log and its workers. */
    public static final class Core {
        public final Workers workers = new Workers();
        public final Workers backgroundWorkers = workers;
        public final List<String> log = new ArrayList<>();
        public final List<Throwable> recorded = new ArrayList<>();

        public synchronized void log(String message) {
            log.add(message);
        }

        public synchronized void record(Throwable error) {
            recorded.add(error);
        }
    }

    /** The core's task queues. */
    public static final class Workers {
        public final TaskWorker commonWorker = new TaskWorker();
        public final TaskWorker diskWorker = new TaskWorker();
    }
}
