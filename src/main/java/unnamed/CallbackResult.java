package unnamed;

/**
 * The result a ResultCallback3 receives.
 */
public interface CallbackResult {
}
