package unnamed;

/**
 * Shared static helpers.
 */
public final class SnakeComparator {
    /**
     * Orders a list diff's diagonals by their old position, then their new one.
     */
    public static final java.util.Comparator<Object> INSTANCE = (first, second) -> {
        DiffDiagonal a = (DiffDiagonal) first;
        DiffDiagonal b = (DiffDiagonal) second;
        return a.x != b.x ? Integer.compare(a.x, b.x) : Integer.compare(a.y, b.y);
    };

    /**
     * A task already settled with the result.
     */
    public static TaskHandle forResult(Object result) {
        return DeferredFactory.forResult(result);
    }

    /**
     * Applies default settings to a database request. The only defaults passed are the empty
     * ones, which change nothing.
     */
    public static void configure(HttpRequest request, EmptyObject defaults) {
    }

    /**
     * Checks a provided dependency: a null one is refused, as a @Provides method may not return
     * null.
     */
    public static <T> T requirePresent(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
