package unnamed;

/**
 * One step of a generated hashCode: (hash + value.hashCode()) * multiplier.
 */
public final class StringHash {
    private StringHash() {
    }

    public static int combine(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
