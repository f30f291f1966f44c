/*
 * Key for a class loader by identity, held through a weak reference so the key does not keep the
 * loader reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey
{
    public final int loaderHash;
    public final WeakReference loaderRef;

    public ClassLoaderKey(final ClassLoader referent) {
        this.loaderRef = new WeakReference<>(referent);
        // Computed once from the loader's identity, so the hash stays stable after the loader is
        // collected.
        this.loaderHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(final Object o) {
        // Compares current referents by identity; two keys whose loaders are both collected
        // compare equal.
        return o instanceof ClassLoaderKey && this.loaderRef.get() == ((ClassLoaderKey)o).loaderRef.get();
    }

    @Override
    public final int hashCode() {
        return this.loaderHash;
    }

    @Override
    public final String toString() {
        final ClassLoader classLoader = (ClassLoader)this.loaderRef.get();
        String string;
        if (classLoader == null || (string = classLoader.toString()) == null) {
            string = "<null>";
        }
        return string;
    }
}
