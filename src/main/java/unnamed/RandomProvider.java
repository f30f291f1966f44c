package unnamed;

/**
 * A random number generator.
 */
public final class RandomProvider extends RandomGenerator {
}
