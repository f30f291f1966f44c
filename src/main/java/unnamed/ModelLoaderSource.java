package unnamed;

/**
 * Builds an image resource loader.
 */
public interface ModelLoaderSource {
    ResourceLoader build(FontTable registry);
}
