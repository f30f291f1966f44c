/*
 * Unchecked exception carrying a message and optionally a cause, needing no throws clause.
 */
package unnamed;

public class AppException extends RuntimeException {
    public AppException(String str) {
        super(str);
    }

    public AppException(String str, Throwable th) {
        super(str, th);
    }
}
