package unnamed;

/**
 * An image model loader that goes through a LoaderCache.
 */
public final class CachedLoader implements ResourceLoader {
    public final int kind;
    public final LoaderCache cache;

    public CachedLoader(int kind, LoaderCache cache) {
        this.kind = kind;
        this.cache = cache;
    }
}
