package unnamed;

/**
 * Stands for the Kotlin standard library's Intrinsics under its shrunk name.
 */
public final class MF0 {
    private MF0() {
    }

    /** areEqual */
    public static boolean f0(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
