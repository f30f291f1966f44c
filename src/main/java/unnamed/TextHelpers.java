package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Splits text at any of the given delimiters.
 */
public final class TextHelpers {
    public static List<String> split(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
