package unnamed;

import java.util.Locale;

/**
 * Request-side hooks of the client plugins, and the matcher for JSON content types.
 */
public final class ClientObjects {
    public static final Object REQUEST_HOOK = "OnRequest";
    public static final Object RENDER_REQUEST_HOOK = "RenderRequest";
    public static final Object RECEIVE_HOOK = "Receive";

    /**
     * Matches application/json and any application/...+json type.
     */
    public static final MediaTypePredicate JSON_MATCHER = mediaType -> mediaType.covers(ContentTypes.APPLICATION_JSON)
            || mediaType.type.equalsIgnoreCase("application") && mediaType.subtype.toLowerCase(Locale.ROOT).endsWith("+json");
}
