/*
 * Stand-in for the Google Cast framework's Session (Cast is not served).
 */
package unnamed;

public class Session implements RemoteSession {
    /** No device is ever connected. */
    @Override
    public boolean isConnected() {
        return false;
    }

    /** Nothing is held, so there is nothing to release. */
    public void release() {
    }
}
