package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Protobuf's argument checks, and the charset its strings use.
 */
public final class ProtoChecks {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * Throws NullPointerException, naming the argument, when value is null.
     */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
