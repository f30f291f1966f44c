package unnamed;

/**
 * Asks its delegate once, on first use, and keeps the value (checked twice, the second time under
 * the lock).
 */
public final class LazyProvider implements ValueProvider {
    private static final Object UNSET = new Object();
    private volatile ValueProvider delegate;
    private volatile Object value = UNSET;

    public LazyProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = delegate.get();
                    value = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
