package unnamed;

import java.io.Closeable;

/**
 * Closes readers, streams and sockets without failing.
 */
public final class IoUtil {
    /**
     * Does nothing for null; a failure while closing is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
