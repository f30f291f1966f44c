package unnamed;

import java.util.Random;

/**
 * The app's shared random number generator.
 */
public final class Randoms {
    public static final RandomGenerator DEFAULT = new RandomGenerator();
    public static final Random shared = DEFAULT;

    private Randoms() {
    }
}
