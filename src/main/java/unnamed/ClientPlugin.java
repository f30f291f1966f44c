package unnamed;

/**
 * A client plugin: prepared from its configuration block, then installed on a host.
 */
public interface ClientPlugin {
    Object getKey();

    Object prepare(Invokable configure);

    void install(PluginHost host, Object prepared);
}
