package unnamed;

/**
 * An error inside reflection: a declaration it cannot represent.
 */
public final class ReflectionFailure extends Error {
    public ReflectionFailure(String message) {
        super(message);
    }
}
