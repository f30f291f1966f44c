package unnamed;

/**
 * The value a ValueWrapper wraps.
 */
public interface ValueSource {
}
