package unnamed;

/**
 * Loggers of the HTTP client; nothing here writes a log.
 */
public final class Logs {
    public static final EngineLogger LOGGER = message -> {
    };
}
