package unnamed;

/**
 * A shared strategy, told apart by its kind.
 */
public final class SharedStrategy {
    public final int kind;

    public SharedStrategy(int kind) {
        this.kind = kind;
    }
}
