/*
 * Stand-in for a Crashlytics core task (not served): kind 14 writes its message to the core's log.
 */
package unnamed;

public final class ReporterTask implements Runnable {
    public final CrashReporter.Core core;
    public final int kind;
    public final String message;

    public ReporterTask(CrashReporter.Core core, int kind, String message) {
        this.core = core;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        core.log(message);
    }
}
