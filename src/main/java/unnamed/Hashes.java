package unnamed;

/**
 * One step of a generated hashCode: (hash + value.hashCode()) * multiplier.
 */
public final class Hashes {
    private Hashes() {
    }

    public static int addHash(int hash, Object value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
