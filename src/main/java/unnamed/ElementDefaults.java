package unnamed;

/**
 * The standard element, listed first in TypedHolder's kind-2 value.
 */
public final class ElementDefaults {
    public static final Element STANDARD = new ElementVariant(0);
}
