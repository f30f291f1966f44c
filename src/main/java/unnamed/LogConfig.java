package unnamed;

import android.util.Log;

/**
 * The backend client's log settings: messages below logLevel are dropped (the application raises
 * it so that nothing is logged).
 */
public final class LogConfig {
    public static final Object lock = new Object();
    public static int logLevel = 2;
    public static final EventLogger logger = new EventLogger();

    private LogConfig() {
    }

    /** Writes a message at a priority (Android's Log levels) when logLevel lets it through. */
    public static final class EventLogger {
        public void log(int priority, Throwable error, String message) {
            if (priority >= logLevel) {
                Log.println(priority, "Supabase", error == null ? message : message + "\n" + Log.getStackTraceString(error));
            }
        }
    }
}
