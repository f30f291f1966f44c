/*
 * Stand-in for the Google Cast framework's CastDevice (Cast is not served): a receiver device by
 * its shown name.
 */
package unnamed;

public final class CastDevice {
    public final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }
}
