/*
 * Holds one shared CrashLog, created when the class loads and returned by getDefault.
 */
package unnamed;

/**
 * Crash reporting's log.
 */
public final class CrashLog {
    private static final CrashLog DEFAULT = new CrashLog();

    public static CrashLog getDefault() {
        return DEFAULT;
    }
}
