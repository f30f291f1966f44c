package unnamed;

/**
 * A platform that code is built for; JvmPlatform is the JVM one.
 */
public abstract class PlatformBase {
}
