package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plain-text settings: the charsets to accept, their quality weights, and the fallback for
 * responses that name no charset.
 */
public final class CharsetConfig {
    public final Set sendCharsets = new LinkedHashSet();
    public final Map charsetQualities = new LinkedHashMap();
    public Charset responseCharsetFallback = StandardCharsets.UTF_8;
}
