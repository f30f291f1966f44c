/*
 * An immutable holder: the constructor stores its five arguments unchanged in final fields, in the
 * same order, with no check on range or sign.
 */
package unnamed;

/**
 * Three numeric options and two switches, kept as given.
 */
public final class OptionValues {
    public final int first;
    public final int second;
    public final int third;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public OptionValues(int first, int second, int third, boolean firstFlag, boolean secondFlag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
