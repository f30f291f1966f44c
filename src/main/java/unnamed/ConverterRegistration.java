package unnamed;

/**
 * A converter registered for a content type, with the matcher that picks it.
 */
public final class ConverterRegistration {
    public final SerializationConverter converter;
    public final MediaType contentType;
    public final MediaTypePredicate matcher;

    public ConverterRegistration(SerializationConverter converter, MediaType contentType, MediaTypePredicate matcher) {
        this.converter = converter;
        this.contentType = contentType;
        this.matcher = matcher;
    }
}
