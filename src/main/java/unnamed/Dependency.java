package unnamed;

/**
 * A dependency the service graph is built with.
 */
public class Dependency {
}
