package unnamed;

/**
 * Result of a Converter; it carries nothing of its own.
 */
public interface Conversion {
}
