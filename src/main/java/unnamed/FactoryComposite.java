package unnamed;

/**
 * Asks its registries in order.
 */
public final class FactoryComposite {
    public final FactoryRegistry[] registries;

    public FactoryComposite(FactoryRegistry[] registries) {
        this.registries = registries;
    }
}
