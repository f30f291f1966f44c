package unnamed;

/**
 * The call a SuspendContinuation keeps while suspended; it has no members.
 */
public interface SavedCall {
}
