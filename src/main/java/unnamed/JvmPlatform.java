/*
 * Platform value whose instances all compare equal, hash to one fixed constant and print as Jvm,
 * with INSTANCE as the shared instance.
 */
package unnamed;

public final class JvmPlatform extends PlatformBase {
    public static final JvmPlatform INSTANCE = new JvmPlatform();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj && !(obj instanceof JvmPlatform)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, since every instance is equal.
        return 1051825272;
    }

    @Override
    public final String toString() {
        return "Jvm";
    }
}
