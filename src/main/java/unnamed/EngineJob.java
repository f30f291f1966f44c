package unnamed;

/**
 * The job of a request running on an HTTP engine.
 */
public interface EngineJob {
    void fail(Throwable cause);

    void cancel();
}
