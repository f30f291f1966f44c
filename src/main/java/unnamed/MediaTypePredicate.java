package unnamed;

/**
 * Tests a media type.
 */
public interface MediaTypePredicate {
    boolean accepts(MediaType mediaType);
}
