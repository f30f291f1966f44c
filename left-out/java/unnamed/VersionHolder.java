/*
 * Shared single instance whose getVersion returns the result of V0.y() on every call.
 */
package unnamed;

public final class VersionHolder {
    public static final VersionHolder instance;

    static {
        VersionHolder versionHolder = new VersionHolder();
        instance = versionHolder;
    }

    public final int getVersion() {
        int version = V0.y();
        return version;
    }
}
