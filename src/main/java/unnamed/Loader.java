package unnamed;

/**
 * An image model loader.
 */
public interface Loader {
}
