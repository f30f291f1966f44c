package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An HTTP client that plugins are installed on: its shared attributes and its configuration.
 */
public abstract class PluginHost {
    public final ConcurrentHashMap attributes = new ConcurrentHashMap();
    public ClientConfig config;
}
