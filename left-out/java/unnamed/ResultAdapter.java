/*
 * Accessor tied to a Source, whose key is the shared KeyConstants.KEY. merge resolves the given
 * key as a State, so a key of any other type fails the cast.
 */
package unnamed;

public final class ResultAdapter extends Accessor {
    public final Source source;

    public ResultAdapter(Source source) {
        this.source = source;
    }

    @Override // unnamed.Accessor
    public final AccessorKey asKey() {
        return KeyConstants.KEY;
    }

    @Override // unnamed.Accessor
    public final Object merge(AccessorKey accessorKey) {
        return ((State) accessorKey).resolve();
    }

    @Override // unnamed.Accessor
    public final Source getSource() {
        return this.source;
    }
}
