package unnamed;

/**
 * Hash helpers for values that stand for enum constants.
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
