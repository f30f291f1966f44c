package unnamed;

/**
 * The registry of image model loaders a factory may build on.
 */
public class LoaderRegistry {
}
