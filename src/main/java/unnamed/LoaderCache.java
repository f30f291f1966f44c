package unnamed;

/**
 * A cache of loaded models, of the given size.
 */
public final class LoaderCache {
    public final int size;

    public LoaderCache(int size) {
        this.size = size;
    }
}
