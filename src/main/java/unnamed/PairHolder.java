/*
 * Holds two values of any type in final public fields that the constructor sets once.
 */
package unnamed;

/**
 * Two values.
 */
public final class PairHolder {
    public final Object first;
    public final Object second;

    public PairHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
