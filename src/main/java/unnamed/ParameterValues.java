package unnamed;

/**
 * Query parameters being built: one name may take several values.
 */
public interface ParameterValues {
    void append(String name, String value);
}
