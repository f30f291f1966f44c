package unnamed;

/**
 * An image model loader, as registered with the resource registry.
 */
public interface ResourceLoader {
}
