package unnamed;

/**
 * A database request being built: its method, body builder, URL and headers.
 */
public abstract class HttpRequest {
    public Profile profile;
    public RequestBuilder builder;
    public Url url;

    public abstract Headers headers();

    /**
     * The request URL.
     */
    public abstract static class Url {
        public UrlParts parts;
    }

    /**
     * The request headers.
     */
    public interface Headers {
        void set(String name, String value);
    }
}
