package unnamed;

/**
 * Configuration of the client's send plugin; it has no settings.
 */
public interface SendPluginConfig {
}
