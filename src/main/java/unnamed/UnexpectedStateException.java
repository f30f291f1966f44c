package unnamed;

/**
 * Thrown when a when-branch meets a value none of its cases covers.
 */
public final class UnexpectedStateException extends IllegalStateException {
    public final int kind;

    public UnexpectedStateException(int kind) {
        super("Unexpected state");
        this.kind = kind;
    }
}
