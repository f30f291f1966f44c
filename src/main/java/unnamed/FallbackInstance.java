package unnamed;

/**
 * The shared instance SelectingProvider gives for every other kind.
 */
public final class FallbackInstance {
    public static final FallbackInstance INSTANCE = new FallbackInstance();
}
