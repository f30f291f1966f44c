package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The platform's default call adapter and converter factories. Retrofit adds its own defaults
 * when ApiFactory builds it, so none are listed here.
 */
public final class BuiltInFactories {
    public List<Object> callAdapterFactories(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public List<Object> converterFactories() {
        return Collections.emptyList();
    }
}
