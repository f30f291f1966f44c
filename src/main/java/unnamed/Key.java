package unnamed;

/**
 * The key a RequestEntry pairs with its callback.
 */
public interface Key {
}
