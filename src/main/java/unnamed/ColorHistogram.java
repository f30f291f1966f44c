package unnamed;

/**
 * The distinct RGB555 colors, and the pixel count of each, indexed by the packed color itself.
 */
public final class ColorHistogram {
    public final int[] colors;
    public final int[] counts;

    public ColorHistogram(int[] colors, int[] counts) {
        this.colors = colors;
        this.counts = counts;
    }
}
