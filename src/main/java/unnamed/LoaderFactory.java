package unnamed;

/**
 * Builds an image model loader, given the registry of loaders.
 */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
