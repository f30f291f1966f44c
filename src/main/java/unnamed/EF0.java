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
}
