package unnamed;

/**
 * A listener for results; ResultListener names it for its users.
 */
public interface BaseListener {
}
