package unnamed;

/**
 * Attribute keys of the client plugins.
 */
public final class PluginKeys {
    // The attribute that holds the registry of installed plugins.
    public static final RegistryKey INSTALLED = new RegistryKey("ApplicationPluginRegistry");
}
