package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The text encoding used for messages: UTF-8.
 */
public final class Encoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static byte[] encode(String text) {
        return text.getBytes(CHARSET);
    }
}
