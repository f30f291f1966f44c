/*
 * Immutable pairing of a value with its ValueType.
 */
package unnamed;

public final class TypedValuePair {
    public final ValueType type;
    public final Object value;

    public TypedValuePair(ValueType type, Object value) {
        this.type = type;
        this.value = value;
    }
}
