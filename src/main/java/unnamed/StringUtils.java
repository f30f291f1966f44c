package unnamed;

/**
 * Text helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for a text of white space only, or an empty one. */
    public static boolean isBlank(CharSequence text) {
        return text.toString().trim().isEmpty();
    }

    /** The text after the last delimiter, or the whole text when there is none. */
    public static String substringAfterLast(String text, String delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? text : text.substring(index + delimiter.length());
    }
}
