/*
 * Stand-in for the Google Cast framework's CastSession (Cast is not served); no device is ever
 * connected, so none is ever created.
 */
package unnamed;

public class CastSession extends Session {
    public Object castDevice;
}
