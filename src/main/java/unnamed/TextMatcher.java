/*
 * Two nulls match, and a null never matches a non-null string.
 */
package unnamed;

/**
 * Null-safe text equality.
 */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean matches(String text, String other) {
        return text == null ? other == null : text.equals(other);
    }
}
