package unnamed;

/**
 * String building helpers of the compiled code (Kotlin's string templates and toString endings),
 * and the analytics event names.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Joins the parts; a null part is written as "null", as a string template does. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendToString(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int computeCapacity(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * The analytics name of an event id. The names are not in the code that was kept, so each id
     * gets a neutral name of its own.
     */
    public static String eventName(int eventId) {
        return "event_" + eventId;
    }
}
