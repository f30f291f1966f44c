/*
 * getValue reads the volatile value without locking once it is set. Only on first access does it
 * take the lock, recheck, run the initializer and publish the result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value computed on first use by its initializer, once, under a lock (Kotlin's synchronized
 * lazy): getValue() computes it; invoke() reads it too.
 */
public final class LazyValue implements Lazy<Object>, Function0<Object> {
    /**
     * A private sentinel marks a value not yet computed, so a null result from the initializer
     * still counts as computed.
     */
    private static final Object UNSET = new Object();

    private Function0<?> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object first = value;
        if (first != UNSET) {
            return first;
        }
        synchronized (this) {
            Object second = value;
            if (second != UNSET) {
                return second;
            }
            Object result = initializer.invoke();
            value = result;
            // Dropping the initializer lets whatever it captured be collected after its single
            // run.
            initializer = null;
            return result;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public Object invoke() {
        return getValue();
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
