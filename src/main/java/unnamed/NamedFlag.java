/*
 * Holds a name with an enabled flag; the two constructors take the same values in opposite order.
 */
package unnamed;

public final class NamedFlag {
    public final String name;
    public final boolean enabled;

    public NamedFlag(final String name, final boolean enabled) {
        super();
        this.name = name;
        this.enabled = enabled;
    }

    public NamedFlag(final boolean enabled, final String name) {
        super();
        this.enabled = enabled;
        this.name = name;
    }
}
