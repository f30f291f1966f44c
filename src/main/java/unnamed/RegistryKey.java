package unnamed;

/**
 * The key of a value in a client's attributes.
 */
public final class RegistryKey {
    public final String name;

    public RegistryKey(String name) {
        this.name = name;
    }
}
