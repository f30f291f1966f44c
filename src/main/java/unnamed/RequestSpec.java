package unnamed;

/**
 * What a database request is made from: its method, schema, Prefer values and filter parameters.
 */
public abstract class RequestSpec {
    public Object baseProfile;
    public Object schema;
    public Object preferences;
    public Object headers;
}
