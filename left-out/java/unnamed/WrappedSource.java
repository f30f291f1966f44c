/*
 * Keeps the given lk in a final field and adds no behavior.
 */
package unnamed;

public final class WrappedSource extends gr {
    public final lk source;

    public WrappedSource(lk source) {
        this.source = source;
    }
}
