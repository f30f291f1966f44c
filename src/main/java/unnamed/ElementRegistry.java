package unnamed;

/**
 * The shared registry of elements.
 */
public final class ElementRegistry {
    public static final ElementRegistry INSTANCE = new ElementRegistry();
}
