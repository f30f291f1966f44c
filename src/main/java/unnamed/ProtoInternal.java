package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset protobuf strings use.
 */
public final class ProtoInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
