package unnamed;

/**
 * Client hooks for setting up requests, transforming bodies and seeing responses and errors.
 */
public final class ClientHookObjects {
    public static final Object SETUP_REQUEST = "SetupRequest";
    public static final Object TRANSFORM_REQUEST_BODY = "TransformRequestBody";
    public static final Object RESPONSE_HOOK = "OnResponse";
    public static final Object RECEIVE_ERROR = "ReceiveError";
}
