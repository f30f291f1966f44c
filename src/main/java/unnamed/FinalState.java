package unnamed;

/**
 * A finished state, never replaced.
 */
public final class FinalState extends ValueHolder {
    public FinalState(int code) {
        super(code);
    }
}
