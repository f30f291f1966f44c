package unnamed;

import kotlin.text.StringsKt;

/**
 * Stands for the Kotlin standard library's text helpers (StringsKt) under their shrunk name.
 */
public final class EF0 {
    private EF0() {
    }

    /** isBlank */
    public static boolean u0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** equals, ignoring case when ignoreCase */
    public static boolean j0(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** trim */
    public static CharSequence O0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
