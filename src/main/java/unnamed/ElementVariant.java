package unnamed;

/**
 * An element told apart by its number.
 */
public final class ElementVariant implements Element {
    public final int id;

    public ElementVariant(int id) {
        this.id = id;
    }
}
