/*
 * Wraps an exception as an ApiResult whose equality, hash and text all follow the wrapped cause.
 */
package unnamed;

public final class NetworkError implements ApiResult {

    public final Exception cause;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NetworkError) || !this.cause.equals(((NetworkError) obj).cause)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkError(exception=" + this.cause + ')';
    }

    /**
     * The exception must not be null, since equals and hashCode call methods on it.
     */
    public NetworkError(Exception exception) {
        this.cause = exception;
    }
}
