/*
 * Checked exception for content-type failures.
 */
package unnamed;

public class ContentTypeException extends Exception {
    public ContentTypeException(String str) {
        super("Bad Content-Type format: ".concat(str));
    }

    /**
     * marker is ignored. It only selects this overload, which keeps str as the message with no
     * prefix.
     */
    public ContentTypeException(String str, int marker) {
        super(str);
    }

    public ContentTypeException(String str, Throwable th) {
        super(str, th);
    }

    public ContentTypeException(Throwable th) {
        super(th);
    }
}
