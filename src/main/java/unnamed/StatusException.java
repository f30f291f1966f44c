package unnamed;

/**
 * A failure that keeps the status code it came with.
 */
public class StatusException extends Exception {
    public final int statusCode;

    public StatusException(int statusCode, Exception cause, String message) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
