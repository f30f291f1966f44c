package unnamed;

/**
 * Request, connect and socket timeouts in milliseconds; null leaves one unset.
 */
public final class TimeoutConfig {
    public Long requestTimeoutMillis;
    public Long connectTimeoutMillis;
    public Long socketTimeoutMillis;
}
