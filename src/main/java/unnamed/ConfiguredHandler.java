package unnamed;

/**
 * A client handler built from its settings: either the client whose responses it parses, or
 * the request, connect and socket timeouts it applies.
 * It holds its captures only: no client runs it here.
 */
public final class ConfiguredHandler {
    public final ClientCore client;
    public final Long requestTimeoutMillis;
    public final Long connectTimeoutMillis;
    public final Long socketTimeoutMillis;
    public final Object continuation;

    public ConfiguredHandler(ClientCore client, Object continuation) {
        this.client = client;
        this.requestTimeoutMillis = null;
        this.connectTimeoutMillis = null;
        this.socketTimeoutMillis = null;
        this.continuation = continuation;
    }

    public ConfiguredHandler(Long requestTimeoutMillis, Long connectTimeoutMillis, Long socketTimeoutMillis, Object continuation) {
        this.client = null;
        this.requestTimeoutMillis = requestTimeoutMillis;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.socketTimeoutMillis = socketTimeoutMillis;
        this.continuation = continuation;
    }
}
