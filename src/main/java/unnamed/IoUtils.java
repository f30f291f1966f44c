package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public final class IoUtils {
    /**
     * Reads the stream to its end as UTF-8 text. The stream is left open.
     */
    public static String readStreamToString(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Closes the stream if there is one, ignoring failures.
     */
    public static void closeQuietly(Closeable closeable) {
        IoUtil.closeQuietly(closeable);
    }
}
