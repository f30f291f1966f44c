package unnamed;

/**
 * The app's dependency module: its bindings are ServiceProvider's cases 2 to 6 and 8 to 13.
 */
public final class AppModule {
}
