/*
 * Wraps a lookup strategy in a delegate chosen from the running platform, and builds a set of
 * instances once when the class loads.
 */
package unnamed;

public final class ExecutorFactory {
    public static final ExecutorFactory BOUNDED_LOOSE_NIO;
    public final FactoryDelegate delegate;

    static {
        // Seven instances are built here, but only the one with OptionStrategy(18) is kept in a
        // field.
        new ExecutorFactory(new StrategyVariant(16));
        new ExecutorFactory(new NumberedStrategy(18));
        new ExecutorFactory(new StrategyVariant(18));
        BOUNDED_LOOSE_NIO = new ExecutorFactory(new OptionStrategy(18));
        new ExecutorFactory(new NumberedStrategy(17));
        new ExecutorFactory(new StrategyVariant(17));
        new ExecutorFactory(new OptionStrategy(17));
    }

    public ExecutorFactory(LookupStrategy strategy) {
        // The platform flag is checked before the java.vendor property, and any other runtime gets
        // a TypedHolder.
        if (PlatformFlags.ENABLED.get()) {
            this.delegate = new DirectDelegate(strategy, 1);
            return;
        }
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.delegate = new DirectDelegate(strategy, 0);
            return;
        }
        this.delegate = new TypedHolder(29, strategy);
    }
}
