package unnamed;

/**
 * The random source of the narration list's picks (the app's shared generator).
 */
public final class RandomSource {
    public static final RandomProvider DEFAULT = new RandomProvider();

    private RandomSource() {
    }
}
