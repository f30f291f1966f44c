/*
 * Models a box in 5-bit-per-channel color space that covers the inclusive slice start..end of a
 * ColorHistogram's colors array, plus the summed count of the colors in that slice. The
 * constructor computes the bounds at once. Because end is mutable, any code that shrinks the slice
 * must call updateBounds again to refresh the channel bounds and the weight.
 */
package unnamed;

public final class ColorBox {
    public int weight;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;
    public final ColorHistogram hist;
    public final int start;
    public int end;

    public ColorBox(ColorHistogram hist, int start, int end) {
        this.hist = hist;
        this.start = start;
        this.end = end;
        updateBounds();
    }

    public final void updateBounds() {
        ColorHistogram hist = this.hist;
        int[] colors = (int[]) hist.colors;
        int[] counts = (int[]) hist.counts;
        int index = this.start;
        int minRed = Integer.MAX_VALUE;
        int maxRed = Integer.MIN_VALUE;
        int maxGreen = Integer.MIN_VALUE;
        int maxBlue = Integer.MIN_VALUE;
        int weight = 0;
        int minGreen = Integer.MAX_VALUE;
        int minBlue = Integer.MAX_VALUE;
        // Includes end. If start is greater than end the loop never runs, the minima stay at
        // Integer.MAX_VALUE, the maxima at Integer.MIN_VALUE, and weight is 0.
        for (; index <= end; index++) {
            int color = colors[index];
            // counts is indexed by the packed color value itself, not by its position in the
            // slice.
            weight += counts[color];
            // Colors are packed as RGB555.
            int red = color >> 10 & 0x1f;
            int green = color >> 5 & 0x1f;
            int blue = color & 0x1f;
            if (red > maxRed) {
                maxRed = red;
            }
            if (red < minRed) {
                minRed = red;
            }
            if (green > maxGreen) {
                maxGreen = green;
            }
            if (green < minGreen) {
                minGreen = green;
            }
            if (blue > maxBlue) {
                maxBlue = blue;
            }
            if (blue < minBlue) {
                minBlue = blue;
            }
        }
        this.minRed = minRed;
        this.maxRed = maxRed;
        this.minGreen = minGreen;
        this.maxGreen = maxGreen;
        this.minBlue = minBlue;
        this.maxBlue = maxBlue;
        this.weight = weight;
    }

    /**
     * Counts grid cells, with both ends included: red 3..5, green 7..7 and blue 0..1 give 3*1*2 =
     * 6.
     */
    public final int volume() {
        return (((this.maxRed - this.minRed) + 1) * ((this.maxGreen - this.minGreen) + 1) * ((this.maxBlue - this.minBlue) + 1));
    }
}
