/*
 * Holds one shared client plugin key, made by KeyFactory from a fixed dotted name.
 */
package unnamed;

public abstract class DefaultTransformers {
    public static final ClientPluginKey DEFAULT_TRANSFORMERS = KeyFactory.create("io.ktor.client.plugins.defaultTransformers");
}
