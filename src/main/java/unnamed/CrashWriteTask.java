/*
 * A Callable that captures a crash controller, a timestamp, the thrown exception, its thread and a
 * settings provider. Its call uses none of them and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Writes one uncaught exception's report. This build keeps no crash files, so nothing is written.
 */
public final class CrashWriteTask implements Callable {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settingsProvider;

    public CrashWriteTask(CrashController controller, long timestamp, Throwable throwable, Thread thread,
            SettingsProvider settingsProvider) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object call() {
        // Returning normally with null gives a waiting Future a null result instead of an
        // exception.
        return null;
    }
}
