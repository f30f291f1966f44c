package unnamed;

/**
 * The state a TypedHolder kind-23 state flow starts in; any new state replaces it.
 */
public final class States {
    public static final ValueHolder INITIAL = new ValueHolder(0) {
    };
}
