package unnamed;

import java.util.Objects;

/**
 * Null-safe equality, as Kotlin's == compares.
 */
public final class KotlinChecks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
