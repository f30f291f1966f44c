package unnamed;

import java.io.IOException;

/**
 * Thrown when a stream ends before the bytes asked for.
 */
public final class StreamEndException extends IOException {
    public StreamEndException() {
        super("Unexpectedly reached end of a file");
    }
}
