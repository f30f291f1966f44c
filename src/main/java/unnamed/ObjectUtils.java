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
        exception.initCause(cause);
        return exception;
    }
}
