package unnamed;

/**
 * Locks that hold back the ad SDK's start until something is fetched.
 */
public enum WaitLock {
    GAID_FETCH_WAIT_LOCK
}
