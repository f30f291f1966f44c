package unnamed;

/**
 * Adds a breadcrumb to the core's log: the time since the core started, and the message.
 */
public final class LogTask implements Runnable {
    public final CrashCore core;
    public final long elapsed;
    public final String message;
    public final int kind;

    public LogTask(CrashCore core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (core.breadcrumbs) {
            core.breadcrumbs.add(elapsed + " " + message);
        }
    }
}
