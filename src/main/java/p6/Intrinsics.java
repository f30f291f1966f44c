package p6;

/**
 * Kotlin's Intrinsics under its shrunk package: null-safe equality.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
