package unnamed;

/**
 * A FactoryRegistry that knows no class; GENERATED stands for the generated classes' registry.
 */
public final class InfoFactoryImpl implements FactoryRegistry {
    public static final InfoFactoryImpl GENERATED = new InfoFactoryImpl(0);

    public final int kind;

    public InfoFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasFactory(Class cls) {
        return false;
    }

    @Override
    public ClassInfo getFactory(Class cls) {
        throw new IllegalStateException("No factory for " + cls.getName());
    }
}
