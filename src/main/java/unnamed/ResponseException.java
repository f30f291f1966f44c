/*
 * Passes a status code, cause and message straight to StatusException.
 */
package unnamed;

public final class ResponseException extends StatusException {

    public ResponseException(int statusCode, Exception cause, String message) {
        super(statusCode, cause, message);
    }
}
