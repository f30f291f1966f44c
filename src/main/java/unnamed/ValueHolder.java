/*
 * Abstract base that stores one int code, fixed at construction.
 */
package unnamed;

public abstract class ValueHolder {
    public final int code;

    public ValueHolder(final int code) {
        super();
        this.code = code;
    }
}
