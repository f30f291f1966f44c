package unnamed;

/**
 * Holds one object, kept as given.
 */
public class BaseHolder {
    public final Object value;

    public BaseHolder(Object value) {
        this.value = value;
    }
}
