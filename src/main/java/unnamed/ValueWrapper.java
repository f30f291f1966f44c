/*
 * ContextValue that wraps a ValueSource; toString prints the class's full name, a colon and the
 * wrapped value.
 */
package unnamed;

public final class ValueWrapper implements ContextValue {
    public final ValueSource value;

    public ValueWrapper(ValueSource value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return ValueWrapper.class.getName() + ": " + this.value;
    }
}
