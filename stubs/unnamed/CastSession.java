/*
 * Stand-in for the Google Cast framework's CastSession (Cast is not served); no device is ever
 * connected, so none is ever created.
 */
package unnamed;

public class CastSession extends Session {
    public CastDevice castDevice;

    /** Sends a message on the namespace's channel; with no device there is no one to send to. */
    public void sendMessage(String namespace, String message) {
    }
}
