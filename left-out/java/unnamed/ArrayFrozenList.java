/*
 * A list over the first size slots of one Object array, from index 0. The get, copyInto and
 * backing accessors all read that array within that bound, and nothing here writes to it.
 */
package unnamed;

import java.util.Objects;

public final class ArrayFrozenList extends FrozenList {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(0, new Object[0]);
    public final transient Object[] array;
    public final transient int size;

    /**
     * Keeps the given array itself rather than a copy. Slots at size and beyond are ignored.
     */
    public ArrayFrozenList(int size, Object[] array) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        int i = size;
        BitUtils.checkIndex(index, i);
        Object obj = array[index];
        // A null slot inside the bound raises NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyInto(int i, Object[] objArr) {
        Object[] objArr2 = array;
        int i2 = size;
        // Copies the size elements into objArr from position i and returns the next free index.
        // For example, i=3 and size=2 fill slots 3 and 4 and return 5.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object[] backingArray() {
        return array;
    }

    @Override
    public final int backingEnd() {
        return size;
    }

    @Override
    public final int backingStart() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int size() {
        return size;
    }
}
