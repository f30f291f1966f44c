package unnamed;

/**
 * Content types the client registers converters for.
 */
public final class ContentTypes {
    public static final MediaType APPLICATION_JSON = new MediaType("application", "json");
}
