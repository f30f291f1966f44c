package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset used when nothing else is named.
 */
public final class CharsetDefaults {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
