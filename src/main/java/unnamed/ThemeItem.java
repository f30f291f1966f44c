package unnamed;

/**
 * An item that IndexedItem pairs with its index.
 */
public interface ThemeItem {
}
