package unnamed;

/**
 * Retrofit's platform defaults on Android: callbacks on the main thread.
 */
public final class PlatformDefaults {
    public static final MainExecutor executor = new MainExecutor();
    public static final BuiltInFactories factories = new BuiltInFactories();

    private PlatformDefaults() {
    }
}
