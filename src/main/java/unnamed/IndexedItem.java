/*
 * Immutable pairing of a ThemeItem with an int index.
 */
package unnamed;

public final class IndexedItem {
    public final ThemeItem item;
    public final int index;

    public IndexedItem(ThemeItem themeItem, int index) {
        this.item = themeItem;
        this.index = index;
    }
}
