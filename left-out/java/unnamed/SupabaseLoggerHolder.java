/*
 * Holds a singleton, a TaggedLogger tagged "Supabase-Core", and a factory for loggers with other
 * tags.
 */
package unnamed;

public final class SupabaseLoggerHolder {
    public static final SupabaseLoggerHolder INSTANCE;
    public static final TaggedLogger LOGGER;

    /**
     * The holder argument is not used, and each call creates a new logger.
     */
    public static TaggedLogger createLogger(final SupabaseLoggerHolder holder, final String tag) {
        return new TaggedLogger(tag);
    }

    static {
        INSTANCE = new SupabaseLoggerHolder();
        LOGGER = new TaggedLogger("Supabase-Core");
    }
}
