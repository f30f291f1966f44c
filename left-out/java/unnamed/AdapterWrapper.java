/*
 * An Accessor that holds a Source, reports AdapterKeys.KEY as its key and wraps a given
 * WrappingKey in a WrappedAdapter.
 */
package unnamed;

public final class AdapterWrapper
extends Accessor {

    public final Source delegate;

    public AdapterWrapper(Source source) {
        this.delegate = source;
    }

    @Override
    public final Object wrap(Key key) {
        return new WrappedAdapter((WrappingKey) key);
    }

    @Override
    public final Key getKey() {
        return AdapterKeys.KEY;
    }

    @Override
    public final Source getDelegate() {
        return this.delegate;
    }
}
