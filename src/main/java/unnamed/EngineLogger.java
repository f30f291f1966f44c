package unnamed;

/**
 * The HTTP engine's logger.
 */
public interface EngineLogger {
    void trace(String message);
}
