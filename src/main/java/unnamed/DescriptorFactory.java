package unnamed;

/**
 * Stands for the descriptor of one JSON element type, made only when first needed: kind 7 is a
 * primitive, 8 null, 9 a literal, 10 an object and 11 an array.
 */
public final class DescriptorFactory {
    public final int kind;

    public DescriptorFactory(int kind) {
        this.kind = kind;
    }
}
