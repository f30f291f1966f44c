/*
 * Iterator base that forbids removal. remove throws UnsupportedOperationException for every
 * variant value, so subclasses supply only hasNext and next.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    public final int variant;

    public ReadOnlyIterator(int i) {
        this.variant = i;
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
