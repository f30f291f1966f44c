package unnamed;

/**
 * The logger of the client's default body transformers.
 */
public final class TransformerDefaults {
    public static final LogTarget LOGGER = new LogTarget("io.ktor.client.plugins.defaultTransformers");
}
