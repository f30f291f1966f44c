/*
 * Builds a new f81 named "internal.platform" on each call and puts a "getVersion" f81 into its t
 * map before returning it.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformVersionCallable implements Callable {
    public static final PlatformVersionCallable instance = new PlatformVersionCallable();

    @Override
    public final Object call() {
        AX0 platformVersion = new f81("internal.platform", 4);
        platformVersion.t.put("getVersion", new f81("getVersion", 3));
        return platformVersion;
    }
}
