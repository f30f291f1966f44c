package unnamed;

/**
 * Owner of a suspended call, resumed by SuspendContinuation.
 */
public interface SuspendOwner {
    Object resume(boolean flag, SuspendContinuation continuation);
}
