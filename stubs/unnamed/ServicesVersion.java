/* Stand-in for Play Services' version constant (not served): the version the app asks for. */
package unnamed;

public final class ServicesVersion {
    public static final int REQUIRED = 12451000;

    private ServicesVersion() {
    }
}
