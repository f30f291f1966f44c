package unnamed;

/**
 * Sets a database request's schema and headers.
 */
public interface RequestBuilder {
    void setSchema(Schema schema);

    void setHeader(String name, String value);
}
