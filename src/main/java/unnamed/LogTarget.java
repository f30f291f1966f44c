package unnamed;

/**
 * A named logger of the HTTP client.
 */
public final class LogTarget {
    public final String name;

    public LogTarget(String name) {
        this.name = name;
    }
}
