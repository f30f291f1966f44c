package unnamed;

/**
 * One name=value parameter of a header value.
 */
public final class HeaderParameter {
    public final String name;
    public final String value;

    public HeaderParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
