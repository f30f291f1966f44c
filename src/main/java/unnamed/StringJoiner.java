package unnamed;

/**
 * One step of a generated hashCode: (hash + value.hashCode()) * multiplier.
 */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static int mixHash(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
