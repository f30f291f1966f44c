package unnamed;

/**
 * A Cast session as its listeners see it.
 */
public interface RemoteSession {
    boolean isConnected();
}
