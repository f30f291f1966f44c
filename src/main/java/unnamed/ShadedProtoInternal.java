package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset the second (shaded) copy of protobuf uses for strings.
 */
public final class ShadedProtoInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
