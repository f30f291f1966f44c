/*
 * Three-valued flag whose getValue returns the number set per constant: TRUE 0, FALSE 1, NULL 2.
 */
package unnamed;

public enum TriState implements NumberedEnum {
    TRUE(0),
    FALSE(1),
    NULL(2);
    public final int value;

    private TriState(final int value) {
        this.value=value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
