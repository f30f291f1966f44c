package unnamed;

import java.util.Random;

/**
 * A random number generator (java.util.Random).
 */
public class RandomGenerator extends Random {
}
