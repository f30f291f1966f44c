package unnamed;

/**
 * The key of one stored preference.
 */
public final class PrefKey {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }
}
