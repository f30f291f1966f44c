package unnamed;

import java.util.regex.Pattern;

import okhttp3.MediaType;

/**
 * A media type (OkHttp's MediaType), with OkHttp's pattern of a type/subtype pair.
 */
public final class ContentType {
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType mediaType;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** Parses "type/subtype; parameters"; throws IllegalArgumentException when malformed. */
    public static ContentType parse(String value) {
        return new ContentType(MediaType.get(value));
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
