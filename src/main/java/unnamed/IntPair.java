/*
 * An int pair that passes both values unchanged to BaseIntPair's constructor.
 */
package unnamed;

public final class IntPair extends BaseIntPair {
    public IntPair(int a, int b) {
        super(a, b);
    }
}
