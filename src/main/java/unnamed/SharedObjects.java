package unnamed;

/**
 * Client hooks around sending a request.
 */
public final class SharedObjects {
    public static final Object SEND = "Send";
    public static final Object REQUEST_ERROR = "RequestError";
}
