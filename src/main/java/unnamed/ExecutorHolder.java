package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs a list's diffs (DiffTask) and takes their results (androidx's AsyncListDiffer): config
 * holds the item comparison, executor runs results on the main thread, current is the list shown.
 */
public final class ExecutorHolder {
    /** The diff's settings: the item comparison (an ItemDiffCallback). */
    public static final class Config {
        public final Object itemCallback;

        public Config(Object itemCallback) {
            this.itemCallback = itemCallback;
        }
    }

    public final Config config;
    public final Executor executor;
    public List current = Collections.emptyList();
    public DiffAlignment lastResult;

    public ExecutorHolder(Config config, Executor executor) {
        this.config = config;
        this.executor = executor;
    }
}
