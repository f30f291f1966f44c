package unnamed;

/**
 * A client pipeline that runs interceptors phase by phase.
 */
public interface HttpPipeline {
    void intercept(Object phase, Object interceptor);
}
