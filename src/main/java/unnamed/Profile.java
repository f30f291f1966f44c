package unnamed;

/**
 * A request method; DEFAULT is GET and ALTERNATE is HEAD, the two that only read.
 */
public final class Profile {
    public static final Profile DEFAULT = new Profile("GET");
    public static final Profile ALTERNATE = new Profile("HEAD");

    public final String value;

    public Profile(String value) {
        this.value = value;
    }
}
