package unnamed;

/**
 * The shared instance SelectingProvider gives for kind 0.
 */
public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
