package unnamed;

/**
 * Answers requests from its source.
 */
public abstract class Handler {
    public Source source;

    /**
     * Where a handler's answers come from.
     */
    public interface Source {
        Object resolve(Object request);
    }
}
