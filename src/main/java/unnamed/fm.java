package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ExceptionsKt;

/**
 * Stands for the Kotlin helpers Intrinsics.areEqual and kotlinx's CancellationException(message,
 * cause) under their shrunk name.
 */
public final class fm {
    private fm() {
    }

    /** areEqual */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** CancellationException(message, cause) */
    public static CancellationException b(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }
}
