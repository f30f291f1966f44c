/*
 * Static helpers only. All the comparison methods end in Objects.equals, which gives true for two
 * nulls, false when just one is null, and otherwise first.equals(second). Both view methods hand
 * off to ViewLookup.findChildViewById. The exception helper builds a CancellationException with
 * its cause attached.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * Null-safe comparisons and small object helpers.
 */
public final class ObjectUtils {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean same(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * A cancellation carrying a message and its cause.
     */
    public static CancellationException exception(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        // The cause is attached with initCause because CancellationException has no constructor
        // that takes one.
        exception.initCause(cause);
        return exception;
    }

    public static boolean equalsNullable(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** A layout's descendant view with this id (ViewLookup.findChildViewById). */
    public static <T extends android.view.View> T findChildViewById(android.view.View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }

    public static <T extends android.view.View> T findChildView(android.view.View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
