/*
 * Holds an AtomicReference to another DelegatingCache and reads it fresh on every call, so a
 * delegate set later takes effect at once. Until then, resolve gives the shared EMPTY entry and
 * both checks give false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards every call to the delegate once one is set; until then it answers with defaults.
 */
public final class DelegatingCache {

    public static final CacheEntry EMPTY = new CacheEntry(5);
    public final DeferredSource cache;
    public final AtomicReference delegate = new AtomicReference(null);

    public DelegatingCache(DeferredSource cache) {
        this.cache = cache;
        // Registers IndexedAction(4, this) with the source's whenReady. Nothing in this class
        // itself sets delegate.
        cache.whenReady(new IndexedAction(4, this));
    }

    public final CacheEntry resolve(String q) {
        DelegatingCache delegate = (DelegatingCache) this.delegate.get();
        if (delegate == null) {
            return EMPTY;
        }
        return delegate.resolve(q);
    }

    public final boolean isActive() {
        DelegatingCache delegate = (DelegatingCache) this.delegate.get();
        if (delegate == null) {
            return false;
        }
        return delegate.isActive();
    }

    public final boolean hasKey(String key) {
        DelegatingCache delegate = (DelegatingCache) this.delegate.get();
        if (delegate == null) {
            return false;
        }
        return delegate.hasKey(key);
    }
}
