/*
 * Pairs an int index with a value, and both fields are final.
 */
package unnamed;

public final class IndexedEntry {

    public final int index;
    public final Object value;

    public IndexedEntry(int index, Object value) {
        this.index = index;
        this.value = value;
    }

}
