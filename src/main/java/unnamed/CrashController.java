package unnamed;

/**
 * Crash reporting's controller: its workers, what sends the reports, and the task settled once the
 * unsent reports have been dealt with.
 */
public class CrashController {
    public final CrashCore.Workers workers;
    public final ReportSender reportSender;
    public final TaskHandle unsentReportsTask = new TaskHandle();

    public CrashController(CrashCore.Workers workers, ReportSender reportSender) {
        this.workers = workers;
        this.reportSender = reportSender;
    }

    /**
     * Throws when there is no controller yet.
     */
    public static void ensureInitialized(CrashController controller) {
        if (controller == null) {
            throw new IllegalStateException("Crash controller is not initialized");
        }
    }

    /** Sends the stored reports on the executor. */
    public interface ReportSender {
        void sendReports(BackgroundExecutor executor, Object settings);
    }
}
