/*
 * Pooled wrapper that defers releasing its PooledResource while locked; size, resourceClass and
 * get forward to the delegate. release records the request and, unless locked, releases the
 * delegate, drops it and returns the wrapper to POOL. unlock finishes a release that arrived while
 * locked. Both run under the wrapper's monitor after tracker.check.
 */
package unnamed;

public final class ReleasableRef implements PooledResource, Verifiable {
    public static final FavouriteListBinding POOL = PoolFactory.create(20, new RefFactory(1));
    public PooledResource delegate;
    public boolean locked;
    public boolean pendingRelease;
    public final ReleaseVerifier tracker = new ReleaseVerifier();

    public final void unlock() {
        synchronized (this) {
            this.tracker.check();
            if (this.locked) {
                this.locked = false;
                if (this.pendingRelease) {
                    // A release requested while locked is carried out here, still inside the same
                    // synchronized block.
                    release();
                }
            } else {
                throw new IllegalStateException("Already unlocked");
            }
        }
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Class resourceClass() {
        return this.delegate.resourceClass();
    }

    @Override
    public final void release() {
        synchronized (this) {
            this.tracker.check();
            this.pendingRelease = true;
            if (!this.locked) {
                this.delegate.release();
                // From here on delegate is null, so size, get and resourceClass fail until a new
                // delegate is set.
                this.delegate = null;
                POOL.release(this);
            }
        }
    }

    @Override
    public final ReleaseVerifier getVerifier() {
        return this.tracker;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
