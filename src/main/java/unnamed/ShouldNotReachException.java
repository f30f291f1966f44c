package unnamed;

/**
 * Thrown by a when over a sealed type that meets a subtype none of its cases covers.
 */
public final class ShouldNotReachException extends IllegalStateException {
    public final int kind;

    public ShouldNotReachException(int kind) {
        super("Should not reach here");
        this.kind = kind;
    }
}
