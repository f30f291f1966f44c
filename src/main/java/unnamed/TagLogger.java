/*
 * Debug logger for a single tag. The constructor rejects a null or empty tag and records whether
 * the tag is at most 23 characters long. logVerbose and logDebug call log only on non-"user"
 * builds, when that length check holds and Log.isLoggable allows debug level (3) for the tag.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public final class TagLogger {
    public final String prefix;
    public final String tag;
    public final boolean tagValid;

    public TagLogger(String tag) {
        Checks.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Log.isLoggable throws for tags longer than 23 characters on older Android versions, so
        // such tags are never passed to it.
        this.tagValid = tag.length() <= 23;
        this.prefix = !TextUtils.isEmpty(null) ? "[null] " : null;
    }

    public final void logVerbose(String message, Object... args) {
        if (!Build.TYPE.equals("user") && this.tagValid && Log.isLoggable(this.tag, 3)) {
            log(message, args);
        }
    }

    public final void logDebug(String message, Object... args) {
        if (!Build.TYPE.equals("user") && this.tagValid && Log.isLoggable(this.tag, 3)) {
            log(message, args);
        }
    }

    public final void log(String message, Object... args) {
        if (args.length != 0) {
            // Formatting runs only when arguments are given, so a message with a literal '%' and
            // no arguments is not parsed as a format string.
            message = String.format(Locale.ROOT, message, args);
        }
        String prefix = this.prefix;
        if (!TextUtils.isEmpty(prefix)) {
            String.valueOf(prefix).concat(String.valueOf(message));
        }
    }
}
