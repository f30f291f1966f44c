package unnamed;

import kotlin.text.StringsKt;

/**
 * Stands for the Kotlin standard library's Intrinsics and text helpers under their shrunk name.
 */
public final class MF0 {
    private MF0() {
    }

    /** areEqual */
    public static boolean f0(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** replace (case-sensitive) */
    public static String h0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
