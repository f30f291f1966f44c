package unnamed;

/**
 * A tag number with its elements.
 */
public final class TaggedValue {
    public final int tag;
    public final Element[] elements;

    public TaggedValue(int tag, Element[] elements) {
        this.tag = tag;
        this.elements = elements;
    }
}
