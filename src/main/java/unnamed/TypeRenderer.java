package unnamed;

/**
 * A type that can render itself as source text.
 */
public interface TypeRenderer {
    String render(boolean convertPrimitiveArrays);
}
