package unnamed;

/**
 * A state with nothing going on; any new state replaces it.
 */
public final class IdleState extends ValueHolder {
    public IdleState(int code) {
        super(code);
    }
}
