package unnamed;

/**
 * The type a TypedValuePair gives its value.
 */
public interface ValueType {
}
