package unnamed;

/**
 * Crash reporting's link to analytics; proxy.client is the MeasurementClient events go to.
 */
public final class AnalyticsBridgeImpl implements AnalyticsBridge {
    public final Proxy proxy;

    public AnalyticsBridgeImpl(Proxy proxy) {
        this.proxy = proxy;
    }

    /** Holds the measurement client. */
    public static final class Proxy {
        public Object client;
    }
}
