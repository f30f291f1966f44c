package unnamed;

/**
 * Two ints, kept as given.
 */
public class BaseIntPair {
    public final int first;
    public final int second;

    public BaseIntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
