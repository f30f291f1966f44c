package unnamed;

/**
 * A state in progress. Its code is its priority: only a state of higher priority replaces it.
 */
public final class ActiveState extends ValueHolder {
    public ActiveState(int priority) {
        super(priority);
    }
}
