/*
 * Runs one of two jobs, fixed by the constructor used. Mode 0 turns a code, a message and up to
 * three arguments into one log line, prefixed with a process kind and a sequence number. It saves
 * that line through the preferences throttle entry, which keeps a single stored line plus a count.
 * When the count is above zero, a random draw decides whether the new line replaces the stored
 * one. Mode 1 only carries a network result and passes it to the ResponseHandler's handleResponse
 * when run. The fields are shared by both modes with different meanings, so run casts them
 * according to mode.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class ErrorLogTask implements Runnable {
    /**
     * Second format argument in mode 0; the IOException in mode 1.
     */
    public final Object exception;
    public final int mode;
    /**
     * First format argument in mode 0; the ResponseHandler in mode 1.
     */
    public final Object owner;
    /**
     * Third format argument in mode 0; the raw byte[] body in mode 1.
     */
    public final Object responseBody;
    /**
     * The LogSink in mode 0; the header Map in mode 1.
     */
    public final Object responseHeaders;
    public final int statusCode;
    public final String key;

    public ErrorLogTask(LogSink logSink, int code, String message, Object firstArg, Object secondArg, Object thirdArg) {
        this.mode = 0;
        this.statusCode = code;
        this.key = message;
        this.owner = firstArg;
        this.exception = secondArg;
        this.responseBody = thirdArg;
        // A null sink fails here at construction rather than later inside run.
        Objects.requireNonNull(logSink);
        this.responseHeaders = logSink;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            LogSink logSink = (LogSink) this.responseHeaders;
            PrefsStore prefs = ((LogClient) logSink.client).prefs;
            // The persisted config must be loaded before its initialized flag is read; if it is
            // still not set, nothing is stored and only an error line goes to logcat.
            LogClient.ensureInitialized(prefs);
            if (prefs.initialized) {
                // A kind of '\0' means not yet decided; it is worked out once and cached on the
                // sink as 'C' for the app's own process or 'c' for any other.
                if (logSink.kind == '\0') {
                    ProcessChecker processChecker = ((LogClient) logSink.client).processChecker;
                    // Double-checked locking, so the process name comparison runs at most once per
                    // checker even with concurrent callers.
                    if (processChecker.inMainProcess == null) {
                        synchronized (processChecker) {
                            if (processChecker.inMainProcess == null) {
                                LogClient logClient = (LogClient) processChecker.client;
                                ApplicationInfo applicationInfo = logClient.context.getApplicationInfo();
                                String currentProcessName = Utils.currentProcessName();
                                if (applicationInfo != null) {
                                    String processName = applicationInfo.processName;
                                    // A null process name counts as not the main process.
                                    processChecker.inMainProcess = processName != null && processName.equals(currentProcessName);
                                }
                                // Still null only when there was no ApplicationInfo; that case is
                                // treated as the main process and noted in the fallback sink's
                                // debug log.
                                if (processChecker.inMainProcess == null) {
                                    processChecker.inMainProcess = Boolean.TRUE;
                                    LogSink fallbackSink = logClient.fallbackSink;
                                    LogClient.ensureSinkInitialized(fallbackSink);
                                    fallbackSink.logger.logDebug("My process not in the list of running processes");
                                }
                            }
                        }
                    }
                    if (processChecker.inMainProcess.booleanValue()) {
                        logSink.kind = 'C';
                    } else {
                        logSink.kind = 'c';
                    }
                }
                // A negative sequence means it was never set; the checker is refreshed and the
                // sequence gets a fixed value.
                if (logSink.sequence < 0L) {
                    ((LogClient) logSink.client).processChecker.refresh();
                    logSink.sequence = 133005L;
                }
                int code = this.statusCode;
                char kind = logSink.kind;
                long sequence = logSink.sequence;
                String message = this.key;
                char codeChar = "".charAt(code);
                String formatted = LogSink.format(true, message, this.owner, this.exception, this.responseBody);
                int capacity = StringBuilderUtil.computeCapacity(String.valueOf(codeChar).length() + 1,
                        String.valueOf(kind).length(), String.valueOf(sequence).length(), 1);
                String entry = new StringBuilder(capacity + formatted.length()).append("2").append(codeChar)
                        .append(kind).append(sequence).append(":").append(formatted).toString();
                // Caps the stored line at 1024 characters, so one long message cannot grow the
                // preferences entry without bound.
                if (entry.length() > 1024) {
                    entry = entry.substring(0, 1024);
                }
                ThrottleEntry throttleEntry = prefs.throttle;
                if (throttleEntry != null) {
                    PrefsStore prefsStore = (PrefsStore) throttleEntry.store;
                    prefsStore.ensureOpen();
                    // If the sentinel key reads 0, including when it is absent, the throttle entry
                    // is reset before counting.
                    if (((PrefsStore) throttleEntry.store).getPreferences().getLong((String) throttleEntry.sentinelKey, 0L) == 0L) {
                        throttleEntry.reset();
                    }
                    if (entry == null) {
                        entry = "";
                    }
                    SharedPreferences preferences = prefsStore.getPreferences();
                    String countKey = (String) throttleEntry.countKey;
                    long count = preferences.getLong(countKey, 0L);
                    String messageKey = (String) throttleEntry.messageKey;
                    // First line since the last reset: store it directly and set the count to 1.
                    if (count <= 0L) {
                        SharedPreferences.Editor edit = prefsStore.getPreferences().edit();
                        edit.putString(messageKey, entry);
                        edit.putLong(countKey, 1L);
                        edit.apply();
                    } else {
                        RandomSource randomSource = ((LogClient) prefsStore.client).random;
                        LogClient.ensureInitialized(randomSource);
                        // Masking off the sign bit keeps the draw in the range 0 to
                        // Long.MAX_VALUE, so it can be compared with a non-negative threshold.
                        long random = randomSource.generator().nextLong() & Long.MAX_VALUE;
                        long newCount = count + 1L;
                        // replaces the stored message with a chance of about 1 / newCount
                        long threshold = Long.MAX_VALUE / newCount;
                        SharedPreferences.Editor edit = prefsStore.getPreferences().edit();
                        // Example: with 3 lines already counted, newCount is 4 and the threshold
                        // is Long.MAX_VALUE / 4, so the new line wins about 1 time in 4. Repeated
                        // for every line, this leaves each line seen about equally likely to be
                        // the stored one.
                        if (random < threshold) {
                            edit.putString(messageKey, entry);
                        }
                        // The count rises on every call, whether or not the stored message was
                        // replaced.
                        edit.putLong(countKey, newCount);
                        edit.apply();
                    }
                }
            } else {
                // Priority 6 is Log.ERROR.
                Log.println(6, logSink.getTag(), "Persisted config not initialized. Not logging error/warn");
            }
        } else {
            // Mode 1 does no work of its own; it only forwards the captured result.
            int code = this.statusCode;
            IOException ioException = (IOException) this.exception;
            ResponseHandler responseHandler = (ResponseHandler) this.owner;
            responseHandler.handleResponse(this.key, code, ioException, (byte[]) this.responseBody, (Map) this.responseHeaders);
        }
    }

    /**
     * Mode 1 constructor; a null handler is rejected here, before run can cast and call it.
     */
    public ErrorLogTask(String key, ResponseHandler responseHandler, int statusCode, IOException exception, byte[] responseBody, Map responseHeaders) {
        this.mode = 1;
        Checks.checkNotNull(responseHandler);
        this.owner = responseHandler;
        this.statusCode = statusCode;
        this.exception = exception;
        this.responseBody = responseBody;
        this.key = key;
        this.responseHeaders = responseHeaders;
    }
}
