package unnamed;

/**
 * Holds three long arrays by reference; none of them is copied.
 */
public class LongArrayTriple {
    public final long[] primary;
    public final long[] secondary;
    public final long[] tertiary;

    public LongArrayTriple(long[] primary, long[] secondary, long[] tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Copies the first 10 elements from source array to dest array.
     */
    public void copyFirstTen(long[] dest, long[] src) {
        // Both arrays need at least 10 elements, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(src, 0, dest, 0, 10);
    }
}
