/*
 * Invokable that binds a RowData through its RowBinder: index 0 calls bindPrimary, any other index
 * calls bindSecondary, and the binder's result is returned.
 */
package unnamed;

public final class FunctionAdapter implements Invokable {
    public final int index;
    public final RowBinder owner;

    public FunctionAdapter(RowBinder owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        RowData row = (RowData) obj;
        RowBinder binder = this.owner;
        switch (i) {
            case 0:
                return binder.bindPrimary(row);
            default:
                return binder.bindSecondary(row);
        }
    }
}
