package unnamed;

/**
 * Thrown where a when over an enum meets a value it has no branch for.
 */
public final class NothingValueException extends RuntimeException {
    public final int kind;

    public NothingValueException(int kind) {
        this.kind = kind;
    }
}
