package unnamed;

import java.util.LinkedHashMap;

/**
 * An HTTP client's configuration: each plugin's configuration block by plugin key.
 */
public final class ClientConfig {
    public final LinkedHashMap pluginConfigs = new LinkedHashMap();
}
