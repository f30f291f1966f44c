/*
 * Stand-in for Play Services' version constant (not served): the lowest services version the app
 * accepts.
 */
package unnamed;

public final class PlayServicesVersion {
    public static final int MIN_VERSION = 12451000;

    private PlayServicesVersion() {
    }
}
