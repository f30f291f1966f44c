package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The installed plugins of a client, by plugin key.
 */
public final class PluginRegistry extends ConcurrentHashMap {
}
