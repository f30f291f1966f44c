package unnamed;

/**
 * Configuration of a client plugin that has no settings.
 */
public interface BasicPluginConfig {
}
