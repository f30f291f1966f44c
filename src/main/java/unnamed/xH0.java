package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands for the Kotlin standard library's synchronized lazy value under its shrunk name: the
 * initializer runs once, on the first getValue().
 */
public final class xH0 {
    private Function0<?> initializer;
    private Object value;
    private boolean initialized;

    public xH0(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }
}
