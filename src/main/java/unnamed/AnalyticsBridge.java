package unnamed;

/**
 * The link from crash reporting to analytics.
 */
public interface AnalyticsBridge {
}
