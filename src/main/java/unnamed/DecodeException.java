/*
 * Carries a message and optional cause through to AppException.
 */
package unnamed;

public final class DecodeException extends AppException {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
