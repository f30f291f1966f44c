package unnamed;

/**
 * Client hook for transforming response bodies.
 */
public final class ResponseHookObjects {
    public static final Object TRANSFORM_RESPONSE_BODY = "TransformResponseBody";
}
