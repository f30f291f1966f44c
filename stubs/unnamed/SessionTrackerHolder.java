/* Stand-in for the session-analytics SDK's default instance (not served). */
package unnamed;

public final class SessionTrackerHolder {
    private static final SessionTracker INSTANCE = new SessionTracker();

    private SessionTrackerHolder() {
    }

    public static SessionTracker instance() {
        return INSTANCE;
    }
}
