package unnamed;

/**
 * Installs a client plugin: its config, its client, and the handlers it puts on hooks.
 */
public abstract class PluginBuilder {
    public Object pluginConfig;
    public ClientCore client;

    public abstract void on(Object hook, Object handler);
}
