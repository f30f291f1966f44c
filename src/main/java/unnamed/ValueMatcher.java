package unnamed;

/**
 * Matches the media types that the given content type covers. Kind 21 is the only one built.
 */
public final class ValueMatcher implements MediaTypePredicate {
    public final int kind;
    public final MediaType contentType;

    public ValueMatcher(int kind, MediaType contentType) {
        this.kind = kind;
        this.contentType = contentType;
    }

    @Override
    public boolean accepts(MediaType mediaType) {
        return mediaType.covers(contentType);
    }
}
