package unnamed;

/**
 * A type argument with its variance: 0 is the star projection, 1 invariant, 2 in and 3 out.
 */
public final class TypeProjection {
    public final int variance;
    public final Object type;

    public TypeProjection(int variance, Object type) {
        this.variance = variance;
        this.type = type;
    }
}
