/*
 * Supplies a DefaultProviderConfig that the constructor wraps in a SuppliedValue; get returns the
 * value held there. A shared INSTANCE is created at class load.
 */
package unnamed;

public final class SharedInstanceProvider implements InstanceSupplier {
    public final SuppliedValue delegate;
    public static final SharedInstanceProvider INSTANCE;

    @Override
    public final Object get() {
        // The cast throws if the held value is not a ProviderConfig.
        return (ProviderConfig) this.delegate.value;
    }

    public SharedInstanceProvider() {
        super();
        final DefaultProviderConfig config = new DefaultProviderConfig();
        this.delegate = new SuppliedValue(config);
    }

    static {
        INSTANCE = new SharedInstanceProvider();
    }
}
