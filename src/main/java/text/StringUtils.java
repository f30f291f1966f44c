package text;

/**
 * String helpers for paths and URLs.
 */
public final class StringUtils {
    /** The text after the last '/', or the whole text when it has none. */
    public static String lastPathSegment(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
